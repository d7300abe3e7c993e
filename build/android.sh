#!/bin/bash
# What the Android Gradle plugin would do for this app, for the Maven build:
# puts each unpacked AAR's classes on the class paths, and compiles the app's and the AARs'
# resources with Debian's aapt into R classes and the resource APK that Robolectric loads.
set -e
T="$1"
cd "$(dirname "$0")/.."
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for a in "$T"/aar/*.aar; do
  name=$(basename "$a" .aar)
  d="$T/aar/$name/"
  [ "$a" -nt "$d" ] && rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d" \
    && { [ ! -d "$d/res" ] || find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +; }
  dest="$T/classes"
  case "$name" in androidx.test.monitor) dest="$T/test-classes" ;; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && [ "$j" -nt "$dest/.aar-$name" ] && unzip -qo "$j" -d "$dest" && touch "$dest/.aar-$name"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/generated-sources/r/com/aromaticnectarineapps/facebooksaver/BuildConfig.java" <<JAVA
package com.aromaticnectarineapps.facebooksaver;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.aromaticnectarineapps.facebooksaver";
}
JAVA
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.aromaticnectarineapps.facebooksaver
PROPS
