#!/bin/bash
# Puts the jars and AARs that Ivy retrieved on the classpath, then builds R and the resource APK
# with Debian's aapt, and Robolectric's test_config.properties.
set -e
cd target
FW=/usr/share/android-framework-res/framework-res.apk
S= P=
mkdir -p lib classes test-classes
for f in aar/main/* aar/test/*; do
  n=$(basename "${f%.*}") out=classes
  [[ $f == aar/test/* ]] && { ls aar/main/"$n".* >/dev/null 2>&1 && continue; out=test-classes; }
  [[ $f == *.aar ]] || { unzip -qo "$f" -d $out; continue; }
  rm -rf lib/$n && unzip -qo "$f" -d lib/$n
  [ ! -f lib/$n/classes.jar ] || unzip -qo lib/$n/classes.jar -d $out
  [ $out = classes ] && [ -d lib/$n/res ] || continue
  find lib/$n/res -path '*values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find lib/$n/res -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  S="$S -S lib/$n/res" P="$P:$(grep -o 'package="[^"]*"' lib/$n/AndroidManifest.xml | cut -d'"' -f2)"
done
# android:lStar (API 31), which androidx.core uses, is missing from Debian's framework-res.apk (API 29).
mkdir -p lstar/res/values r
echo '<manifest package="android"/>' > lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > lstar/res/values/attrs.xml
aapt package -f -x -M lstar/AndroidManifest.xml -S lstar/res -F lstar.apk
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -A ../src/main/assets \
  -I $FW -I lstar.apk -J r -F resources.ap_ --extra-packages "${P#:}" > aapt.log 2>&1 || { grep -v ResourceType aapt.log; exit 1; }
javac -nowarn -d classes $(find r -name R.java)
B=$(dirname "$PWD")
mkdir -p test-classes/com/android/tools
printf '%s\n' android_merged_manifest=$B/src/main/AndroidManifest.xml android_merged_assets=$B/src/main/assets \
  android_resource_apk=$B/target/resources.ap_ android_custom_package=com.ralbevio.xplan > test-classes/com/android/tools/test_config.properties
