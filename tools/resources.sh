#!/usr/bin/env bash
# Resource step of the Maven build (phase generate-sources), run as:
#   bash tools/resources.sh <colon-separated list of the .aar dependencies>
# Unzips each AAR (classes into target/classes), rewrites the aapt2-only syntax of their res for
# Debian's aapt 1, pins every app resource to its id in the committed R.java, compiles all res into
# target/resources.ap_ and compiles the libraries' R classes. The committed R.java is kept: a
# resource whose generated id differs from it fails the build.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/example/internetspeed/R.java
mkdir -p $T/aar $T/classes $T/pin/values

res_dirs=() packages=()
IFS=: read -r -a aars <<< "${1:-}"
for aar in "${aars[@]}"; do
  [[ $aar == *.aar ]] || continue
  d=$T/aar/$(basename "$aar" .aar)
  if [[ ! -f $d/.done || $aar -nt $d/.done ]]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [[ -f $jar ]] && unzip -q -o "$jar" -d $T/classes
    done
    if [[ -d $d/res ]]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  [[ -d $d/res ]] && res_dirs+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [[ -s $d/R.txt && $pkg != com.google.android.play.corecommon ]]; then packages+=("$pkg"); fi
done

# Committed ids, one "type name id" a line.
awk '/public static final class/ {t=$5} /public static int [A-Za-z0-9_]+ = 0x/ {sub(";", "", $6); print t, $4, $6}' \
  $APP_R | sort > $T/r-committed.txt

# Resources that src/main/res defines, one "type name" a line (style names keep their dots).
{
  for f in src/main/res/*/*; do
    dir=$(basename "$(dirname "$f")"); type=${dir%%-*}; name=$(basename "$f"); name=${name%%.*}
    [[ $type == values ]] || echo "$type $name"
  done
  cat src/main/res/values*/*.xml 2>/dev/null | grep -oE '<(string|color|style|dimen|bool|integer|attr|declare-styleable|item type="id") name="[^"]*"' |
    sed -E 's#<item type="id"#<id#; s#<([a-z-]+) name="([^"]*)"#\1 \2#' | grep -v '^declare-styleable ' || true
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res | sed 's#@+id/#id #'  || true
} | sort -u > $T/r-defined.txt

# public.xml: each defined resource at its committed id; every other type that the merged
# resources use gets one dummy pinned entry at 0x7f20.. so that aapt 1 keeps types 0x01-0x03 empty.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  while read -r type name; do
    rname=${name//./_}
    id=$(awk -v t="$type" -v n="$rname" '$1 == t && $2 == n {print $3}' $T/r-committed.txt)
    if [[ -z $id ]]; then echo "resources: $type/$name is not in R.java" >&2; exit 1; fi
    echo "  <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
    [[ $type == id ]] && echo "  <item type=\"id\" name=\"$name\"/>"
  done < $T/r-defined.txt
  used=$(for d in src/main/res "${res_dirs[@]/#-S/}"; do [[ $d ]] && ls "$d" 2>/dev/null; done |
    sed 's/-.*//' | sort -u | grep -v '^values$' || true)
  used+=$'\n'$(cat $T/aar/*/R.txt 2>/dev/null | awk '{print $2}' | grep -v styleable | sort -u)
  n=32
  for type in $(echo "$used" | sort -u); do
    [[ -z $type ]] && continue
    grep -q "^$type " $T/r-defined.txt && continue
    printf '  <public type="%s" name="pin_%s" id="0x7f%02x0000"/>\n' "$type" "$type" $n
    n=$((n + 1))
    case $type in
      anim|animator|interpolator|transition|layout|menu|xml|drawable|color|mipmap|raw|font)
        mkdir -p $T/pin/$type
        case $type in
          anim|animator) echo '<set xmlns:android="http://schemas.android.com/apk/res/android"/>' ;;
          interpolator) echo '<linearInterpolator xmlns:android="http://schemas.android.com/apk/res/android"/>' ;;
          transition) echo '<transitionSet xmlns:android="http://schemas.android.com/apk/res/android"/>' ;;
          layout) echo '<View xmlns:android="http://schemas.android.com/apk/res/android"/>' ;;
          menu) echo '<menu xmlns:android="http://schemas.android.com/apk/res/android"/>' ;;
          drawable|mipmap) echo '<color xmlns:android="http://schemas.android.com/apk/res/android" android:color="#000000"/>' ;;
          color) echo '<selector xmlns:android="http://schemas.android.com/apk/res/android"/>' ;;
          font) echo '<font-family xmlns:android="http://schemas.android.com/apk/res/android"/>' ;;
          *) echo '<data/>' ;;
        esac > $T/pin/$type/pin_$type.xml ;;
      id) echo "  <item type=\"id\" name=\"pin_id\"/>" ;;
      attr) echo '  <attr name="pin_attr" format="string"/>' ;;
      array) echo '  <integer-array name="pin_array"/>' ;;
      plurals) echo '  <plurals name="pin_plurals"><item quantity="other">x</item></plurals>' ;;
      style) echo '  <style name="pin_style"/>' ;;
      fraction) echo '  <fraction name="pin_fraction">1%</fraction>' ;;
      string) echo '  <string name="pin_string">x</string>' ;;
      dimen) echo '  <dimen name="pin_dimen">1dp</dimen>' ;;
      *) echo "  <item type=\"$type\" name=\"pin_$type\" format=\"integer\">0</item>" ;;
    esac
  done
  echo '</resources>'
} > $T/pin/values/public.xml

rm -rf $T/r-gen && mkdir -p $T/r-gen
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res -S $T/pin "${res_dirs[@]}" -J $T/r-gen \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_

# The app's own R as aapt wrote it must agree with the committed one; then it is dropped.
app_pkg=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
gen=$T/r-gen/${app_pkg//.//}/R.java
awk '/public static final class/ {t=$5} /public static final int [A-Za-z0-9_]+=0x/ {split($5, a, "="); sub(";", "", a[2]); print t, a[1], a[2]}' \
  "$gen" | sort > $T/r-generated.txt
while read -r type name; do
  rname=${name//./_}
  want=$(awk -v t="$type" -v n="$rname" '$1 == t && $2 == n {print $3}' $T/r-committed.txt)
  got=$(awk -v t="$type" -v n="$rname" '$1 == t && $2 == n {print $3}' $T/r-generated.txt)
  if [[ $want != "$got" ]]; then echo "resources: $type/$name is $got, R.java says $want" >&2; exit 1; fi
done < $T/r-defined.txt
rm "$gen"

# Library R classes: compiled again only when their sources change.
find $T/r-gen -name R.java | sort | xargs cat | md5sum > $T/r-gen.md5
if ! cmp -s $T/r-gen.md5 $T/r-classes.md5; then
  find $T/r-gen -name R.java > $T/r-gen.list
  javac -nowarn -d $T/classes @$T/r-gen.list
  cp $T/r-gen.md5 $T/r-classes.md5
fi
