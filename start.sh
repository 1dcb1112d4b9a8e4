#!/bin/bash
# Builds the app and starts it on the device stand-in (stubs/device/device/Device.java) under Robolectric, with the
# config server stand-in (stubs/device/device/ConfigServer.java) serving the folder given, stubs/config by default.
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt </dev/null
cp=target/test-classes:target/classes:$(cat target/cp.txt)
port=${CONFIG_PORT:-8765}
java -cp "$cp" device.ConfigServer "${1:-stubs/config}" "$port" & server=$!
trap 'kill $server' EXIT
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" -Drobolectric.usePreinstrumentedJars=false \
    -cp "$cp" org.junit.runner.JUnitCore device.Device
