#!/usr/bin/env bash
# Maven's Android step: unpacks the aars' classes (main into target/classes, test-only into
# target/test-classes), makes their resources readable for aapt v1, runs aapt for R.java (final ids for
# the app and every library package) and the resource apk, and writes the test_config.properties that
# Robolectric reads. Usage: android-prepare.sh <framework-res.apk>
set -euo pipefail
fw=$1 t=target
rm -rf $t/aars $t/assets && mkdir -p $t/aars $t/assets $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
main=$(tr ':' '\n' < $t/aars-main.txt)
res=(-S src/main/res) pkgs=()
for aar in $(tr ':' '\n' < $t/aars-test.txt); do
  d=$t/aars/$(basename "$aar" .aar) out=$t/test-classes
  unzip -qo "$aar" -d "$d"
  grep -qxF "$aar" <<< "$main" && out=$t/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  [ $out = $t/classes ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/assets" ] && cp -r "$d/assets/." $t/assets/
  [ -d "$d/res" ] || continue
  # aapt v1 rejects three newer forms: <id name=.../>, format on android: attrs, and "@id/" forward refs.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
  find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
done
rm -rf $t/{,test-}classes/{module-info.class,META-INF/versions}
cp -r src/main/assets/. $t/assets/
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" "${res[@]}" -A $t/assets \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ayx002.ayx
PROPS
echo "$(cat $t/jars.txt):$PWD/$t/classes" > $t/cp.txt
