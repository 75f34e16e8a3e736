#!/bin/bash
# STAND-IN runner, not part of the product: runs the launcher here against the stand-ins.
# Usage: bash stubs/run-launcher.sh [launcher arguments]    (none given: wor-launcher)
#   NO_ARG=1      start the launcher with no argument at all
#   NO_SERVER=1   leave the stand-in server stopped
#   BUILD_DIR=..  build folder to use (default target; built with mvn when it has no classes)
# In <build>/stubs it makes the key and trust stores and the hosts file (stores.sh), a Java home with
# bin/java.exe (hard-link copy of the running JDK), the optimizer stand-in jar, the served folder and
# LOCALAPPDATA. Before each run one local file is removed, one changed and one extra added, so the
# sync has something to do. The launcher's output: localappdata/wor_optimizer.
set -e
cd "$(dirname "$0")/.."
build=$(realpath -m "${BUILD_DIR:-target}")
run=$build/stubs
[ -d "$build/classes" ] && [ -d "$build/lib" ] || mvn -q -DbuildDir="$build" package -DskipTests
bash stubs/stores.sh "$run"

# Windows Java home: the launcher starts <java.home>/bin/java.exe
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")
if [ ! -e "$run/jdk/bin/java.exe" ]; then
	rm -rf "$run/jdk"
	cp -al "$jdk" "$run/jdk" 2>/dev/null || cp -a "$jdk" "$run/jdk"
	ln -s java "$run/jdk/bin/java.exe"
fi

# served folder: https://updates.example/<path> is <served>/<path>
served=$run/served/program
if [ ! -f "$served/optimizer.jar" ]; then
	javac -d "$run/optimizer" stubs/Optimizer.java
	mkdir -p "$served"
	jar --create --file "$served/optimizer.jar" --main-class Optimizer -C "$run/optimizer" .
	mkdir -p "$served/data/hero" "$served/image/gear/type" "$served/image/hero/class"
	echo "hero one" > "$served/data/hero/hero_1.txt"
	echo "hero two" > "$served/data/hero/hero_2.txt"
	echo "type one" > "$served/image/gear/type/type_1.png"
	echo "class one" > "$served/image/hero/class/class_1.png"
fi

export LOCALAPPDATA=$run/localappdata
hero=$LOCALAPPDATA/wor_optimizer/data/hero
mkdir -p "$hero"
rm -f "$hero/hero_1.txt"
echo "old hero two" > "$hero/hero_2.txt"
echo "extra" > "$hero/hero_9.txt"

if [ -z "$NO_SERVER" ]; then
	java -Djava.awt.headless=true stubs/StubServer.java "$run/served" "$run/keystore.p12" > "$run/server.log" 2>&1 &
	server=$!
	trap 'kill $server 2>/dev/null' EXIT
	until grep -q "on port 443" "$run/server.log"; do
		kill -0 $server 2>/dev/null || { cat "$run/server.log"; exit 1; }
		sleep 0.5
	done
fi

[ $# -gt 0 ] || [ -n "$NO_ARG" ] || set -- wor-launcher
"$run/jdk/bin/java" -Djdk.net.hosts.file="$run/hosts" -Djavax.net.ssl.trustStore="$run/truststore.p12" \
	-cp "$build/classes:$build/lib/*" support.Launcher_Main "$@"
