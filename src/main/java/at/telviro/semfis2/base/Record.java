/*
 * A named table of Row objects that keeps each row's number equal to its 1-based position in rows.
 */
package at.telviro.semfis2.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Record
{
	@XmlAttribute(name="name")
	private String name;
	
	@XmlElement(name="ROW")
	private List<Row> rows;
	
	public Record()
	{
		this(null,new ArrayList<Row>());
	}
	
	public Record(String name)
	{
		this(name,new ArrayList<Row>());
	}
	
	public Record(String name, List<Row> rows)
	{
		super();
		this.name = name;
		this.rows = rows;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRows(List<Row> rows) {
		this.rows = rows;
	}
	
	public void addRow(Row row)
	{
		// The number is set before adding: with two rows present the new row becomes 3.
		row.setIndex(rows.size()+1);
		this.rows.add(row);
	}
	
	public Row removeRow(int index)
	{
		Row temp= this.rows.remove(index);
		// Renumbering closes the gap: removing position 0 from rows numbered 1, 2, 3 leaves 1, 2.
		this.updateRowNumbers();
		return temp;
	}
	
	public int countRows()
	{
		return this.rows.size();
	}
	
	private void updateRowNumbers()
	{
		for(int i=0;i<this.rows.size();i++)
		{
			this.rows.get(i).setIndex(i+1);
		}
	}
}
