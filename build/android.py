#!/usr/bin/env python3
"""Android side of the Maven build, run at generate-sources.

1. Puts the classes of every AAR in target/aar (copied there by maven-dependency-plugin) into
   target/classes, so that javac, kotlinc and surefire see them.
2. Copies each AAR's res/, rewritten where Debian's aapt v1 rejects it (see BUILD-NOTES), and
   makes one resource package of the app's res and theirs with one aapt call: the R classes of
   the app (us.zoom.sdkexample2, us.zoom.videomeetings) and of every library package whose R the
   AAR classes read, and target/resources.ap_ for Robolectric.
3. Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(base, "target")
AARS, LIBRES, GEN = T + "/aar", T + "/aar-res", T + "/generated-sources/r"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["us.zoom.videomeetings"]

def unpack(aar, out):
    """Writes the AAR's classes (classes.jar, libs/*.jar) under out and returns the packages whose
    R its classes read, with the AAR's own manifest package where it ships res/."""
    found = set()
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "AndroidManifest.xml" in names:
            m = re.search(rb'package="([\w.]+)"', z.read("AndroidManifest.xml"))
            if m and any(n.startswith("res/") for n in names):
                found.add(m.group(1).decode())
        for n in names:
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                with zipfile.ZipFile(z.open(n)) as j:
                    for e in j.namelist():
                        # Kotlin finds a library's top-level functions through its .kotlin_module file.
                        if e.startswith("META-INF/") and e.endswith(".kotlin_module"):
                            pass
                        elif not e.endswith(".class") or e.endswith("module-info.class") or e.startswith("META-INF/"):
                            continue
                        data = j.read(e)
                        if n == "classes.jar":
                            for m in re.finditer(rb'L?([a-zA-Z0-9_/]+)/R\$[a-z]+', data):
                                found.add(m.group(1).decode().replace("/", "."))
                        dest = os.path.join(out, e)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(data)
    return found

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>|<id\s+name="([^"]+)"\s*>\s*</id>')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ANDROID_ATTR = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?name="(android:[\w]+)"([^>]*?)(/>|>.*?</attr>)', re.S)
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)\s*</dimen>')
PLUS_ID = re.compile(r'@\+id/([\w.]+)')

def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return bool(m) and int(m.group(1)) > 29

def fix_styleable(m):
    seen, body = set(), m.group(2)
    def attr(a):
        name = a.group(1)
        if name == "android:lStar":
            name = "android_lStar"
            a_new = '<attr name="android_lStar"/>'
        else:
            a_new = '<attr name="%s"/>' % name
        if name in seen:
            return ""
        seen.add(name)
        return a_new
    body = ANDROID_ATTR.sub(attr, body)
    return m.group(1) + body + m.group(3)

def rewrite(text, macros, ids):
    text = ID_TAG.sub(lambda m: '<item type="id" name="%s"/>' % (m.group(1) or m.group(2)), text)
    text = MACRO.sub("", text)
    for _ in range(10):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    text = PERCENT_DIMEN.sub(lambda m: '<item type="dimen" name="%s" format="fraction">%s</item>' % (m.group(1), m.group(2).strip()), text)
    text = STYLEABLE.sub(fix_styleable, text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r'<item\s+name="android:lStar"\s*>[^<]*</item>', "", text)
    ids.update(PLUS_ID.findall(text))
    return text

def copy_res(aars):
    shutil.rmtree(LIBRES, ignore_errors=True)
    dirs, macros, ids = [], {}, set()
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith("res/values") and n.endswith(".xml"):
                    for k, v in MACRO.findall(z.read(n).decode("utf-8")):
                        macros[k] = v.strip()
    for aar in aars:
        out = os.path.join(LIBRES, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                parts = n.split("/")
                if parts[0] != "res" or len(parts) != 3 or not parts[2] or too_new(parts[1]):
                    continue
                data = z.read(n)
                if n.endswith(".xml"):
                    data = rewrite(data.decode("utf-8"), macros, ids).encode("utf-8")
                dest = os.path.join(out, "res", parts[1], parts[2])
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, "wb") as f:
                    f.write(data)
        if os.path.isdir(os.path.join(out, "res")):
            dirs.append(os.path.join(out, "res"))
    extra = os.path.join(LIBRES, "_extra", "res", "values")
    os.makedirs(extra)
    with open(os.path.join(extra, "extra.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                '    <attr name="android_lStar" format="float"/>\n')
        for i in sorted(ids):
            f.write('    <item type="id" name="%s"/>\n' % i)
        f.write('</resources>\n')
    return [os.path.dirname(extra)] + dirs

def main():
    aars = sorted(glob.glob(AARS + "/*.aar"))
    os.makedirs(T + "/classes", exist_ok=True)
    packages = set()
    for aar in aars:
        packages |= unpack(aar, T + "/classes")
    packages = {p for p in packages if re.fullmatch(r"[a-z]\w*(\.[a-z]\w*)+", p)} - {"us.zoom.sdkexample2"}
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", GEN,
           "-M", base + "/src/main/AndroidManifest.xml", "-S", base + "/src/main/res"]
    for d in copy_res(aars):
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(APP_PACKAGES + sorted(packages)),
            "-F", T + "/resources.ap_"]
    subprocess.run(cmd, check=True)
    props = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\n" % base)
        f.write("android_resource_apk=%s/resources.ap_\n" % T)
        f.write("android_custom_package=us.zoom.sdkexample2\n")

main()
