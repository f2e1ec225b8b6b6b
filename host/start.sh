#!/usr/bin/env bash
# Builds the plug-in, assembles Protégé 4.3 from Maven Central under target/host and starts it with
# the plug-in and the ontology file given as the first argument. Needs a display (see README).
set -euo pipefail
ontology=$(realpath "${1:?usage: host/start.sh ONTOLOGY-FILE}")
cd "$(dirname "$0")/.."
host=$PWD/target/host
mvn -B -q -DskipTests package
mvn -B -q -f host/pom.xml generate-resources
if [ ! -f "$host/bundles/owlapi-3.4.3.jar" ]; then
    rm -rf "$host/owlapi/merged" && mkdir -p "$host/owlapi/merged"
    for jar in "$host"/owlapi/owlapi-*.jar; do
        (cd "$host/owlapi/merged" && jar xf "$jar")
    done
    rm -rf "$host/owlapi/merged/META-INF"
    jar cf "$host/owlapi/merged.jar" -C "$host/owlapi/merged" .
    java -jar "$host/tools/biz.aQute.bnd-6.4.0.jar" wrap -p host/owlapi.bnd -o "$host/bundles/owlapi-3.4.3.jar" "$host/owlapi/merged.jar"
fi
cp target/org.pribedor.semfis4x-1.0.0.jar "$host/plugins/org.pribedor.semfis4x.jar"
rm -rf "$host/home" && mkdir -p "$host/home"
exec java --add-exports java.xml/com.sun.org.apache.xml.internal.serialize=ALL-UNNAMED \
    -cp "$host/lib/*" \
    -Dhost.dir="$host" \
    -Dfelix.config.properties="file:$PWD/host/config.properties" \
    -Dlog4j.configuration="file:$PWD/host/log4j.properties" \
    -Dcommand.line.arg.0="$ontology" \
    -Duser.home="$host/home" \
    org.apache.felix.main.Main
