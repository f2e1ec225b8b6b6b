/*
 * Forms the root ADOXML element, carrying export metadata as required attributes and a MODELS
 * wrapper around MODEL elements. Constructors take either a list of models or a single model, and
 * both paths fill fixed defaults for version, date, time and adoversion. Only the single-model
 * path also fills defaults for database and username. Setters replace fields, while addModel and
 * removeModel change the held list.
 */
package org.pribedor.semfis4x.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Das Root-Element enthält neben einigen Informationen die Models
 * Es ist die eigentliche Basis des ADO-XMLs
 */
@XmlRootElement(name="ADOXML")
public class RootElement {
/**
 * Required only marks the attributes in a generated schema; database and username can still be
 * null when the list-based constructors receive null.
 */
@XmlAttribute(name="version", required=true)
    private String version;
@XmlAttribute(name="date", required=true)
    private String date;
@XmlAttribute(name="time", required=true)
    private String time;
@XmlAttribute(name="database", required=true)
    private String database;
@XmlAttribute(name="username", required=true)
    private String username;
@XmlAttribute(name="adoversion", required=true)
    private String adoversion;
@XmlElement(name="MODEL")
@XmlElementWrapper(name="MODELS")
    private List<Model> models;

    public RootElement() {
        this("3.1", "01.01.2008", "13:00", null, null, "Version 3.81", new ArrayList<Model>());
    }

    /**
     * A null argument stays null here, since this chains to the list-based constructor, which
     * fills defaults only for version, date, time and adoversion.
     */
    public RootElement(String database, String username) {
        this("3.1", "01.01.2008", "13:00", database, username, "Version 3.81", new ArrayList<Model>());
    }

    public RootElement(String database, String username, List<Model> models) {
        this("3.1", "01.01.2008", "13:00", database, username, "Version 3.81", models);
    }

    public RootElement(String database, String username, Model model) {
        // This goes through the single-model constructor, so a null database or username is
        // replaced by the fixed defaults there.
        this("3.1", "01.01.2008", "13:00", database, username, "Version 3.81", model);
    }

    public RootElement(String version, String date, String time, String database, String username, String adoversion, List<Model> models) {
        if(version==null) version="3.1";
        if(date==null) date="01.01.2008";
        if(time==null) time="13:00";
        if(adoversion==null) adoversion="Version 3.81";

        this.version = version;
        this.date = date;
        this.time = time;
        this.database = database;
        this.username = username;
        this.adoversion = adoversion;
        // The list is stored as passed, without a copy, so addModel and removeModel then act on
        // the caller's list.
        this.models = models;
    }

    public RootElement(String version, String date, String time, String database, String username, String adoversion, Model model) {
        if(version==null) version="3.1";
        if(date==null) date="01.01.2008";
        if(time==null) time="13:00";
        if(database==null) database="adonisdb";
        if(username==null) username="John Doe";
        if(adoversion==null) adoversion="Version 3.81";

        this.version = version;
        this.date = date;
        this.time = time;
        this.database = database;
        this.username = username;
        this.adoversion = adoversion;
        // A fresh list is created holding just the given model, even if that model is null.
        this.models = new ArrayList<Model>();
        models.add(model);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAdoversion(String adoversion) {
        this.adoversion = adoversion;
    }

    public void setModels(List<Model> models) {
        this.models = models;
    }

    public void addModel(Model models) {
        this.models.add(models);
    }

    public void removeModel(int index) {
        // Unlike the remove methods of the other classes, this one does not return the removed
        // model; the index starts at 0.
        models.remove(index);
    }
}
