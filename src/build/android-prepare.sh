#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, right after dependency:copy-dependencies has put
# every AAR into target/aar-files/<scope>/. It
#   1. explodes each AAR into target/aar/<scope>/<groupId>.<artifactId>-<version>/
#      (maven-dependency-plugin's unpack can't: plexus-archiver has no 'aar' unarchiver),
#   2. extracts each AAR's classes.jar and libs/*.jar into target/classes (compile scope) or
#      target/test-classes (test scope: androidx.test:monitor etc. from Robolectric), because Maven
#      never puts an .aar on a classpath and javac could not read one anyway,
#   3. runs Debian's aapt once: R.java for the manifest package and, via --extra-packages, for every
#      library package with resources, plus the resource apk (target/resources.ap_, with assets)
#      that Robolectric loads through com/android/tools/test_config.properties.
# Steps 1-2 run again only for an AAR newer than its folder, step 3 only when an input changed, so
# a warm build does not regenerate R.java (which would make javac recompile everything).
# After adding or removing dependencies, run `mvn clean`.
# Usage: android-prepare.sh <project.basedir> <project.build.directory>
set -euo pipefail

BASEDIR=$1
TARGET=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

FILES=$TARGET/aar-files
EXPLODED=$TARGET/aar
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "android-prepare: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# Surefire's JVM gets -Djava.io.tmpdir=target/tmp, which must exist
mkdir -p "$TARGET/tmp"

# 1 + 2
for scope_dir in "$FILES"/*/; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  case $scope in
    compile|provided|system) classes=$TARGET/classes ;;
    *) classes=$TARGET/test-classes ;;
  esac
  mkdir -p "$classes"
  for aar in "$scope_dir"*.aar; do
    [ -e "$aar" ] || continue
    dir=$EXPLODED/$scope/$(basename "$aar" .aar)
    if [ ! -f "$dir/.exploded" ] || [ "$aar" -nt "$dir/.exploded" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
      done
      touch "$dir/.exploded"
    fi
  done
done

# 3. skip aapt when nothing it reads is newer than its last output
inputs=("$MANIFEST" "$RES" "$0" "$EXPLODED")
if [ -d "$ASSETS" ]; then inputs+=("$ASSETS"); fi
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "${inputs[@]}" -newer "$APK" -print -quit)" ]; then
  echo "android-prepare: resources up to date"
  exit 0
fi

# The app's res comes first: on a clash the first -S wins (later ones are overlays, added with
# --auto-add-overlay). Libraries follow in folder-name order.
res_args=(-S "$RES")
packages=()
for dir in "$EXPLODED"/compile/*/; do
  [ -d "$dir" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # a library whose R.txt lists symbols has code that reads <its package>.R at run time
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
asset_args=()
if [ -d "$ASSETS" ]; then asset_args=(-A "$ASSETS"); fi
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$GEN" && mkdir -p "$GEN"
rm -f "$APK"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" \
  -F "$APK" 2>&1 | { grep -v 'libpng warning: iCCP' || true; }
echo "android-prepare: R for the manifest package${extra:+ and $extra}; resources in $APK"
