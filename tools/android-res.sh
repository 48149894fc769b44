#!/usr/bin/env bash
# Android resource step of the Maven build (no Gradle). Run by maven-antrun-plugin in generate-sources:
#   bash tools/android-res.sh <project.build.directory>
# Inputs : <dir>/aar-main.txt, <dir>/aar-test.txt  (':'-separated AAR paths, class-path order,
#          written by maven-dependency-plugin:build-classpath with includeTypes=aar)
# Outputs: AAR classes unzipped into <dir>/classes (test AARs into <dir>/test-classes),
#          <dir>/generated-sources/r/**/R.java (app + every AAR package with symbols),
#          <dir>/resources.ap_ (resources.arsc + compiled res + AndroidManifest.xml + assets).
set -euo pipefail
T=$1
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
SKIP_R=" androidx.cardview "   # packages whose R.java is hand-kept in src/main/java

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r" "$T/resources.ap_"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

res=(-S src/main/res)     # first -S wins: the app overrides its libraries
pkgs=()
i=0
unpack() {  # $1 = list file, $2 = where the classes go, $3 = "res" to collect resources
  local list aar dir pkg j
  list=$(tr ':' '\n' < "$1")
  for aar in $list; do
    i=$((i + 1))
    dir="$T/aar/$(printf %02d $i)-$(basename "$aar" .aar)"
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
    [ "${3:-}" = res ] || continue
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
      # aapt (v1) does not know aapt2's <id name="x"/> tag
      find "$dir/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -s "$dir/R.txt" ] && [[ "$SKIP_R" != *" $pkg "* ]]; then pkgs+=("$pkg"); fi
  done
}
unpack "$T/aar-main.txt" "$T/classes" res
unpack "$T/aar-test.txt" "$T/test-classes"
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
