#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies.
#   $1 = project basedir   $2 = project.build.directory   $3 = app package   $4 = framework-res.apk (API 29, Debian)
#   $5 = android-all jar (API 35; only its android.R class is read, to build the framework stub)
# Does:
#   1. unzip every target/aar/*.aar -> target/aar/<name>/ ; extract classes.jar (+ libs/*.jar) into target/classes
#      (test AARs from target/aar-test -> target/test-classes); the old support library gives classes only
#   2. build a tiny "android" stub apk with framework symbols newer than API 29 (android:lStar, ...)
#   3. aapt package app res + AAR res -> target/aapt/resources.ap_ ; library R.java -> target/generated-sources/aapt
#   4. every R.java that is checked in under src/main/java (the app's, androidx.viewpager's) stays the R of its
#      package: aapt's copy is moved aside, and each checked-in value must equal aapt's for every resource that exists,
#      but for attr and anim: aapt v1 aborts unless attr is type 1, while the checked-in R has anim at type 1 and attr
#      at type 4, so those two can't be pinned (the app's code reads neither: no R.attr, and the R.anim lazies of
#      EncryptImageFragment are never evaluated; libraries read their own R, which aapt writes)
#   5. write target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASE=$1; TARGET=$2; APP_PKG=$3; FW=$4; ANDROID_ALL=$5
OUT=$TARGET/aapt; GEN=$TARGET/generated-sources/aapt
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

# ---- 1. AARs --------------------------------------------------------------------------------------
unpack() { # $1 = dir with *.aar, $2 = classes destination
  local f d
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
    # uCrop 2.2.0 needs the old support library's classes only; its resources would clash with AndroidX
    case "$(basename "$d")" in com.android.support.*) rm -rf "$d/res" "$d/R.txt" ;; esac
  done
}
unpack "$TARGET/aar" "$TARGET/classes"
unpack "$TARGET/aar-test" "$TARGET/test-classes"
python3 "$BASE/src/build/aapt1_compat.py" "$TARGET/aar" "$FW" "$ANDROID_ALL" "$OUT/fw-stub"

RES_ARGS=(); PKGS=()
for d in "$TARGET"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# ---- 2. framework stub (symbols missing from the API 29 framework-res.apk, with their real API 35 ids) --
aapt package -f -x -M "$OUT/fw-stub/AndroidManifest.xml" -S "$OUT/fw-stub/res" -F "$OUT/fw-stub.apk"

# ---- 3. aapt -------------------------------------------------------------------------------------
ASSETS=$BASE/src/main/assets; mkdir -p "$OUT/assets"; [ -d "$ASSETS" ] || ASSETS=$OUT/assets
CMD=(aapt package -f --auto-add-overlay --no-crunch
  -M "$BASE/src/main/AndroidManifest.xml"
  -S "$BASE/src/main/res" "${RES_ARGS[@]}"
  -A "$ASSETS"
  -I "$OUT/fw-stub.apk" -I "$FW"
  --extra-packages "$EXTRA"
  -m -J "$GEN"
  -F "$OUT/resources.ap_")
printf '%q ' "${CMD[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
# aapt prints harmless "ResourceType W ... entry count inconsistent" warnings caused by the stub; filter them
"${CMD[@]}" 2> >(grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'is beyond type entryCount' >&2)

# ---- 4. checked-in R classes stay; their numbers must be aapt's ------------------------------------
CHECKED=()
while IFS= read -r r; do
  rel=${r#"$BASE/src/main/java/"}
  if [ -f "$GEN/$rel" ]; then
    mv "$GEN/$rel" "$OUT/$(echo "$rel" | tr / _).txt"; CHECKED+=("$r" "$OUT/$(echo "$rel" | tr / _).txt")
  fi
done < <(find "$BASE/src/main/java" -name R.java)
python3 - "${CHECKED[@]}" <<'PY'
import re, sys
def ids(path):
    out, cls = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m: cls = m.group(1)
        m = re.search(r'static (?:final )?int ([\w\u0400-\u04ff]+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and cls and cls not in ('styleable', 'attr', 'anim'): out[cls + '.' + m.group(1)] = int(m.group(2), 0)
    return out
bad, n = [], 0
for hand_path, gen_path in zip(sys.argv[1::2], sys.argv[2::2]):
    hand, gen = ids(hand_path), ids(gen_path)
    for k, v in hand.items():
        if k in gen:
            n += 1
            if gen[k] != v:
                t, name = k.split('.', 1)
                bad.append(f'<public type="{t}" name="{name}" id="0x{v:08x}"/>  <!-- aapt gave 0x{gen[k]:08x}; {hand_path} -->')
if bad:
    sys.exit('checked-in R values differ from aapt (pin them in res/values/public.xml):\n  ' + '\n  '.join(bad))
print(f'[aapt.sh] checked-in R classes match aapt for all {n} resources that exist')
PY

# ---- 5. Robolectric binary-resources config --------------------------------------------------------
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOT
echo "[aapt.sh] resources: $OUT/resources.ap_  extra packages: ${#PKGS[@]}"
