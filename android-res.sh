#!/bin/bash
# Run by Maven (generate-sources) after maven-dependency-plugin copied the AARs to
# target/aars/main (compile/runtime scope) and target/aars/test (test scope).
# 1. unpacks each AAR and puts its classes.jar + libs/*.jar on the class path
#    (unzipped into target/classes, or target/test-classes for test AARs);
# 2. links the app's res/ and assets/ with every AAR's res/ (aapt 1, Debian package aapt) against
#    Debian's framework-res.apk (API 29) into target/app.ap_ and into R.java for the app and for
#    every AAR's package (target/generated-sources/r, added as a source root by build-helper);
# 3. writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk  # Debian package android-framework-res (API 29)
rm -rf $T/aar $T/generated-sources/r
for scope in main test; do
  out=$T/classes
  if [ $scope = test ]; then out=$T/test-classes; fi
  mkdir -p $out
  for aar in $T/aars/$scope/*.aar; do
    d=$T/aar/$scope/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
    done
  done
done

# aapt 1 knows no <id name="x"/> shorthand.
sed -i 's/<id name=/<item type="id" name=/g' $T/aar/main/*/res/values*/*.xml

# API 29 has no android:lStar: drop it from core's styleable, and alias its index after aapt.
sed -i '/<attr name="android:lStar"\/>/d' $T/aar/main/core/res/values/values.xml

res=() pkgs=()
for d in $T/aar/main/*; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

sed -i 's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' \
  $(grep -rl 'ColorStateListItem_lStar = ' $T/generated-sources/r)

mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$PWD/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
