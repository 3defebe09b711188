#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): puts the AARs' classes on the class paths, links the
# resources with Debian's aapt v1 (R.java for the app, its modules and every AAR package, and
# target/resources.ap_), and writes Robolectric's test_config.properties.
set -euo pipefail
T=${T:-target}
AARS=${AARS:-$T/aars}
FW=/usr/share/android-framework-res/framework-res.apk
MODULES="com.dravorio.app.library:com.rennelia.imagelibrary:com.pridelor.libbase:com.pridelor.adlibrary"
rm -rf "$T/aar" "$T/res-app" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

pkgs="$MODULES"
resdirs=()
for a in "$AARS"/*.aar; do
  n=$(basename "$a" .aar)
  d="$T/aar/$n"
  unzip -qo "$a" -d "$d"
  out="$T/classes"
  case "$n" in androidx.test.*) out="$T/test-classes" ;; esac
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' '*/R.class' '*/R$*.class' || [ $? = 11 ]; }
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 reads neither <id name=../> nor format= on android: attrs, nor forward @id/ references
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( /|/)>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$d/res")
    p=$(unzip -p "$a" AndroidManifest.xml | grep -oE 'package="[^"]+"' | head -1 | cut -d'"' -f2)
    pkgs="$pkgs:$p"
  fi
done

# aapt v1 has no navigation type: graphs go to xml
cp -r src/main/res "$T/res-app"
if [ -d "$T/res-app/navigation" ]; then
  mkdir -p "$T/res-app/xml"
  mv "$T/res-app/navigation"/* "$T/res-app/xml/"
  rmdir "$T/res-app/navigation"
fi
{ grep -rlE "@navigation/" "$T/res-app" || true; } | xargs -r sed -i "s#@navigation/#@xml/#g"
find "$T/res-app" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +

# aapt v1 refuses asset names outside ASCII: it gets a copy without them, and zip adds them below
assets=()
rm -rf "$T/assets-app"
if [ -d src/main/assets ]; then
  cp -r src/main/assets "$T/assets-app"
  find "$T/assets-app" -depth -name '*[! -~]*' -exec rm -rf {} +
  assets=(-A "$T/assets-app")
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -S "$T/res-app" "${resdirs[@]}" "${assets[@]}" --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
[ -d src/main/assets ] && python3 - "$T/resources.ap_" <<'PY'
import os, sys, zipfile
with zipfile.ZipFile(sys.argv[1], "a") as z:
    for d, _, files in os.walk("src/main/assets"):
        for f in files:
            name = "assets/" + os.path.relpath(os.path.join(d, f), "src/main/assets")
            if not name.isascii():
                z.write(os.path.join(d, f), name)
PY

# R.navigation: the graphs under their own type name, at the xml numbers
if [ -d src/main/res/navigation ]; then
  for p in com.lannelia.lanress ${MODULES//:/ }; do
    f="$T/generated-sources/r/${p//.//}/R.java"
    nav=$(sed -n '/public static final class xml {/,/^    }/p' "$f" | grep -F -f <(ls src/main/res/navigation | sed 's/\.xml$/=/;s/^/ /') || true)
    [ -n "$nav" ] && python3 - "$f" "$nav" <<'PY'
import sys
f, nav = sys.argv[1], sys.argv[2]
s = open(f).read()
i = s.rstrip().rfind('}')
s = s[:i] + "    public static final class navigation {\n" + nav + "\n    }\n}\n"
open(f, 'w').write(s)
PY
  done
fi

# the native matting stand-in, on java.library.path for the tests and the start
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$T/native/libqnetimagematting.so" stubs/jni/qnetimagematting.c

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath "$T")/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lannelia.lanress
EOF
