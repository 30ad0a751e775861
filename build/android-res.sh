#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (exec-maven-plugin, phase generate-sources).
#
#   android-res.sh <basedir> <build-dir> <app-package> <framework resources: apk or android-all jar>
#
# Inputs, written earlier in the same phase by maven-dependency-plugin:build-classpath:
#   <build-dir>/aar/main-aars.txt  the AAR files of compile+runtime scope, in Maven's order
#   <build-dir>/aar/all-aars.txt   all AAR files (adds test-scope ones such as androidx.test:monitor)
# Steps:
#   1. unzip every AAR into <build-dir>/aar/exploded/<artifactId-version>/
#   2. unzip each AAR's classes.jar (and libs/*.jar) into <build-dir>/classes (test-only AARs into
#      <build-dir>/test-classes): Maven never puts an AAR on a class path, while target/classes is
#      on every later one (kotlinc, javac, surefire)
#   3. rewrite the few aapt2-only spellings in the exploded library res/ (aapt1_fixup below)
#   4. one aapt (v1) run over the app res and every AAR's res: R.java for the app package and for
#      each library package that has resources (non-empty R.txt), and the resource APK resources.ap_
#   5. merge assets; write com/android/tools/test_config.properties for Robolectric
# Needs: bash, unzip, sed, find, aapt (Debian package 'aapt').
set -euo pipefail

BASE=$1
OUT=$2
APP_PKG=$3
FRAMEWORK=$4

AAR_DIR=$OUT/aar
EXPLODED=$AAR_DIR/exploded
GEN=$OUT/generated-sources/r
ASSETS=$OUT/merged-assets
TESTCFG=$OUT/generated-test-resources/robolectric/com/android/tools
MANIFEST=$BASE/src/main/AndroidManifest.xml
APK=$OUT/resources.ap_

die() { echo "android-res.sh: $*" >&2; exit 1; }
command -v aapt >/dev/null || die "aapt not found (apt-get install -y aapt)"
command -v unzip >/dev/null || die "unzip not found (apt-get install -y unzip)"
[ -f "$FRAMEWORK" ] || die "framework resources not found: $FRAMEWORK"
[ -f "$MANIFEST" ] || die "no $MANIFEST"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }

unjar() { # unjar <jar> <dest>: classes and resources, META-INF/*.kotlin_module too (kotlinc needs them)
  unzip -qo "$1" -d "$2" || die "cannot unzip $1"
}

# Library res/ is written for aapt2. Rewrite, in the exploded copy only, the aapt2-only spellings
# that aapt 1 rejects and that have an exact aapt 1 equivalent:
#   <id name="x"/>                                 -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:foo"/>  -> <attr name="android:foo"/>   (a framework attr's
#        format is the framework's; aapt 1: 'Attribute "android:foo" has already been defined')
#   <dimen name="x">30%</dimen>                    -> <item type="dimen" format="fraction" name="x">30%</item>
#   "@id/y" in layouts, menus, xml, ...            -> "@+id/y"  (aapt 1 needs an id declared before use)
aapt1_fixup() {
  local f
  while IFS= read -r -d '' f; do
    sed -i -E \
      -e 's#<id([[:space:]]+name="[^"]*")[[:space:]]*/>#<item type="id"\1/>#g' \
      -e 's#<id([[:space:]]+name="[^"]*")[[:space:]]*>[[:space:]]*</id>#<item type="id"\1/>#g' \
      -e 's#<attr([[:space:]]+)format="[^"]*"([[:space:]]+name="android:[^"]*")#<attr\1\2#g' \
      -e 's#<attr([[:space:]]+name="android:[^"]*")[[:space:]]+format="[^"]*"#<attr\1#g' \
      -e 's#<dimen([[:space:]]+name="[^"]*")[[:space:]]*>([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction"\1>\2</item>#g' \
      "$f"
  done < <(find "$1" -path '*/values*' -name '*.xml' -print0)
  find "$1" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

rm -rf "$EXPLODED" "$GEN" "$ASSETS" "$TESTCFG" "$OUT/app-src"
mkdir -p "$EXPLODED" "$GEN" "$ASSETS" "$TESTCFG" "$OUT/classes" "$OUT/test-classes"

mapfile -t MAIN_AARS < <(split "$AAR_DIR/main-aars.txt")
mapfile -t ALL_AARS < <(split "$AAR_DIR/all-aars.txt")
declare -A IS_MAIN=()
for a in "${MAIN_AARS[@]}"; do IS_MAIN[$a]=1; done

res_args=()
pkgs=()
for aar in "${ALL_AARS[@]}"; do
  dir=$EXPLODED/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -n "${IS_MAIN[$aar]:-}" ]; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  [ -f "$dir/classes.jar" ] && unjar "$dir/classes.jar" "$dest"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unjar "$lib" "$dest"; done
  [ -n "${IS_MAIN[$aar]:-}" ] || continue          # test-only AARs: classes only
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$ASSETS/"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt1_fixup "$dir/res"
    res_args+=(-S "$dir/res")
  fi
  # the library's package: the package="..." attribute of its <manifest>
  pkg=$(tr '\n\r\t' '   ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  # an R class is needed only by libraries whose code refers to resources (R.txt lists them)
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
done

# the jars' own manifests and signature files mean nothing once merged
rm -f "$OUT"/classes/META-INF/MANIFEST.MF "$OUT"/classes/META-INF/*.{SF,RSA,DSA} \
      "$OUT"/test-classes/META-INF/MANIFEST.MF "$OUT"/test-classes/META-INF/*.{SF,RSA,DSA}

[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
app_res=()
[ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# -S order = precedence (first wins): the app, then the AARs in Maven's dependency order.
# --auto-add-overlay: every -S after the first is an overlay that adds new resources.
cmd=(aapt package -f -m --auto-add-overlay
     -M "$MANIFEST" "${app_res[@]}" "${res_args[@]}" -A "$ASSETS"
     -I "$FRAMEWORK" --extra-packages "$extra" -J "$GEN" -F "$APK")
if ! log=$("${cmd[@]}" 2>&1); then
  echo "$log" >&2
  echo "android-res.sh: aapt failed: ${cmd[*]}" >&2
  exit 1
fi
[ -n "${ANDROID_RES_VERBOSE:-}" ] && { echo "${cmd[*]}"; [ -n "$log" ] && echo "$log"; }

cat > "$TESTCFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: ${#ALL_AARS[@]} AARs (${#MAIN_AARS[@]} main), R for $APP_PKG + $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -c .) library packages, $APK"
