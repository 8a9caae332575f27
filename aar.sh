#!/bin/sh
# Run by Maven (generate-sources) after the AARs were copied to <build dir>/aar: puts their classes
# into <build dir>/classes, compiles app + AAR resources with aapt into R.java and resources.ap_,
# and tells Robolectric where those are. Arguments: build dir, extra app packages needing an R (a:b).
set -e
cd "$(dirname "$0")"; B=$PWD; T=$1; F=/usr/share/android-framework-res/framework-res.apk
[ -x /usr/bin/aapt ] && [ -f $F ] || { apt-get update -qq && apt-get install -y -qq aapt android-framework-res; }
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1"; }
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
S= P=$2
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
  if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then P="$P:$(pkg "$d/AndroidManifest.xml")"; fi
done
/usr/bin/aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I $F --extra-packages "${P#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
PROPS
