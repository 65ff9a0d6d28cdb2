#!/bin/bash
# Links the manifest and resources with Debian's aapt: R for the app, for the R packages the code
# imports and for the AARs' own packages, and the resource package Robolectric reads.
set -e
cd "$(dirname "$0")"
out=target; aar=../aars/target/aar
mkdir -p $out/generated-sources/r $out/robolectric/com/android/tools
res=(-S ../src/main/res); pkgs=com.dorvivio.diskdiggerpro:com.gmiles.cleaner:com.luoli.clean_wx
for d in $aar/*/; do
  case $d in *support-compat*|*runtime-1.1.1*|*utilcodex*) continue;; esac
  [ -d $d/res ] || continue
  n=$out/aar-res/$(basename $d); rm -rf $n; mkdir -p $n; cp -r $d/res $n/
  # this aapt reads ids only in their long form
  find $n -name '*.xml' -path '*values*' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
  res+=(-S $n/res)
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pkgs \
  -J $out/generated-sources/r -F $out/resources.ap_
cat > $out/robolectric/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_merged_assets=$PWD/../src/main/assets
android_custom_package=com.landevel.gtsdrain
P
