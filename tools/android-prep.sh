#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies
# has copied every AAR dependency to target/aars/.
# 1) puts each AAR's classes.jar (and libs/*.jar) content into target/classes
# 2) runs Debian's aapt (v1) over app res + every AAR res: R.java for the app and for each
#    library package, and a resources apk that Robolectric loads (binary resources mode).
set -euo pipefail
TARGET=$1; BASEDIR=$2; APP_PACKAGE=$3
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR_DIR=$TARGET/aar
CLASSES=$TARGET/classes
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }
# classes of an earlier build would let files that no longer compile (or are excluded) resolve
rm -rf "$CLASSES" "$TARGET/kotlin-classes"
mkdir -p "$CLASSES" "$GEN" "$OUT"

# -1) the sources that compile: src/main/java less the files named in excluded-sources.txt
SRC=$TARGET/src-main
rm -rf "$SRC" && mkdir -p "$SRC" && cp -r "$BASEDIR/src/main/java/." "$SRC/"
{ grep -vE '^[[:space:]]*(#|$)' "$BASEDIR/excluded-sources.txt" || true; } | sed -E 's/[[:space:]]+#.*$//' | while read -r f; do
  rm -f "$SRC/$f"
done

# 0) unpack each AAR into target/aar/<file name without .aar>/
rm -rf "$AAR_DIR" && mkdir -p "$AAR_DIR"
for f in "$TARGET"/aars/*.aar; do
  unzip -qo "$f" -d "$AAR_DIR/$(basename "$f" .aar)"
done
# aapt v1 does not know aapt2-only forms found in newer AARs' values:
#   <id name="x"/>                      -> <item type="id" name="x"/>
#   <attr format="f" name="android:x"/> -> <attr name="android:x"/>  (inside declare-styleable)
find "$AAR_DIR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'

# 1) AAR classes (META-INF kept: kotlinc needs the *.kotlin_module files to see top-level functions)
#    compile-scope AARs -> target/classes, test-only AARs (androidx.test:monitor, ...) -> target/test-classes
extract_classes() { # aar-dir dest
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}
for d in "$AAR_DIR"/*/; do extract_classes "$d" "$CLASSES"; done
mkdir -p "$TARGET/test-classes" "$TARGET/aar-test"
for f in "$TARGET"/aars-test/*.aar; do
  [ -f "$f" ] || continue
  n=$(basename "$f" .aar)
  [ -f "$TARGET/aars/$n.aar" ] && continue
  unzip -qo "$f" -d "$TARGET/aar-test/$n"
  extract_classes "$TARGET/aar-test/$n" "$TARGET/test-classes"
done

# 2) resources
S_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for d in "$AAR_DIR"/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && S_ARGS+=(-S "${d}res")
  if [ -s "${d}R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    # com.nex3z.flowlayout's R is kept as source (src/main/java/com/nex3z/flowlayout/R.java)
    [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && [ "$p" != "com.nex3z.flowlayout" ] && PKGS+=("$p")
  fi
done
# aapt v1 resolves @id/x only if x was declared earlier; newer AAR layouts use forward references,
# so declare every id referenced anywhere as a value resource (a last, lowest-priority res dir).
IDS_RES=$TARGET/aar-ids/res
mkdir -p "$IDS_RES/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$BASEDIR/src/main/res" "$AAR_DIR"/*/res 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed -E 's#(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$IDS_RES/values/ids.xml"
S_ARGS+=(-S "$IDS_RES")
# the app's own library packages read the app's resources through R classes of their own
PKGS+=(com.selsatra.elfa com.selsatra.links)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
A_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && A_ARGS=(-A "$BASEDIR/src/main/assets")
rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
