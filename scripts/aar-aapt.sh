#!/usr/bin/env bash
# Unpacks every AAR copied by maven-dependency-plugin into target/aars,
# puts their classes on the class path (target/classes), and compiles the
# app's resources plus every AAR's resources with Debian's aapt (v1) into a
# resources apk for Robolectric's binary resources mode, generating R.java
# for the app package and for every library package.
set -euo pipefail
BASEDIR="$1"; TARGET="$2"; FRAMEWORK="$3"
AARS="$TARGET/aars"; UNPACK="$TARGET/aar"; OUT="$TARGET/aapt"
GEN="$TARGET/generated-sources/r"; CLASSES="$TARGET/classes"
rm -rf "$UNPACK" "$OUT" "$GEN"
mkdir -p "$UNPACK" "$OUT/assets" "$GEN" "$CLASSES"

res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
shopt -s nullglob
for aar in "$AARS"/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$UNPACK/$name"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$CLASSES" && jar xf "$j")
  done
  rm -rf "$CLASSES/META-INF/MANIFEST.MF"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Rewrite aapt2-only syntax that AARs use into the aapt (v1) equivalent (same meaning):
    #   <id name="x"/>                          -> <item type="id" name="x"/>
    #   <attr format="f" name="android:y"/>     -> <attr name="android:y"/>  (format of a framework attr)
    #   <dimen name="d">30%</dimen>             -> <item name="d" type="dimen" format="fraction">30%</item>
    find "$dir/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
      s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
    #   ="@id/x" -> ="@+id/x" in layouts etc.: aapt2 accepts forward references, aapt v1 does not
    find "$dir/res" -type f -name '*.xml' ! -path '*/values*/*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
    res_args+=(-S "$dir/res")
  fi
  # an R class for every library that has resources or an R.txt (its code may use R fields
  # of resources that come from its dependencies)
  if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)"
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
  [ -d "$dir/assets" ] && cp -R "$dir/assets/." "$OUT/assets/"
done
[ -d "$BASEDIR/src/main/assets" ] && cp -R "$BASEDIR/src/main/assets/." "$OUT/assets/"
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

extra=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
fi
set -x
aapt package -f -m --auto-add-overlay \
  -M "$OUT/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res_args[@]}" -A "$OUT/assets" \
  -J "$GEN" "${extra[@]}" -F "$OUT/resources.ap_"
