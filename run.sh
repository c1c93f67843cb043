#!/usr/bin/env bash
# The start command: builds the app, then runs it under Robolectric (runner/java/runner/AppRunner)
# with the stand-in servers of stubs/ on this machine. Reads one action a line from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath \
  -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test >&2 </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:target/robolectric-config:$(cat target/test.classpath)" \
  org.junit.runner.JUnitCore runner.AppRunner
