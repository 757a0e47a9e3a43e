#!/usr/bin/env bash
# The AAR step of the build (pom.xml runs it): unpacks each AAR, puts its classes.jar on the class path
# (test-scope ones on the test class path only), and has Debian's aapt make R and the resources apk.
# Arguments: base dir, build dir, aar dir, test aar dir, R source dir, resources apk.
set -e
base=$1; out=$2; aars=$3; test_aars=$4; rdir=$5; apk=$6
cd "$out"; rm -rf aar-x; mkdir -p aar-x classes test-classes/com/android/tools "$rdir"
res=(); pkgs=()
for f in "$aars"/*.aar; do
  d=aar-x/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
for f in "$test_aars"/*.aar; do
  if [ -e "$aars/$(basename "$f")" ]; then continue; fi
  d=aar-x/test-$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d test-classes -x 'META-INF/*'; fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$rdir" -F "$apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.zaltador.kings\n' \
  "$base/src/main/AndroidManifest.xml" "$apk" > test-classes/com/android/tools/test_config.properties
