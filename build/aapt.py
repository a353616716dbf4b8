"""Links the app's resources with those of every AAR (unpacked by build/libs) using aapt v1 against Debian's
framework-res.apk: writes R.java for the app and for each library package into <target>/generated-sources/r,
the binary resources into <target>/resources.ap_ with the assets (src/main/assets, and
assets/drbill_bootstrap.db made from src/main/bootstrap/drbill_bootstrap.sql), and the test_config.properties through
which Robolectric loads them. Library values that aapt v1 can't read as shipped are rewritten on the way."""
import os, re, shutil, sqlite3, subprocess, sys

root, target = sys.argv[1], sys.argv[2]
aars = os.path.join(root, "build", "libs", "target", "aars")
work = os.path.join(target, "aapt")
shutil.rmtree(work, ignore_errors=True)
res_dirs, packages = [os.path.join(root, "src", "main", "res")], []
for name in sorted(os.listdir(aars)):
    aar = os.path.join(aars, name)
    manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    rtxt = os.path.join(aar, "R.txt")
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        packages.append(package)
    res = os.path.join(aar, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    out = os.path.join(work, name)
    shutil.copytree(res, out)
    for folder in os.listdir(out):
        if not folder.startswith("values"):
            continue
        for f in os.listdir(os.path.join(out, folder)):
            path = os.path.join(out, folder, f)
            text = open(path, encoding="utf-8").read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', fixed)
            fixed = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)
    if os.path.exists(rtxt):
        ids = sorted(set(re.findall(r"^int id (\S+) ", open(rtxt).read(), re.M)))
        if ids:
            os.makedirs(os.path.join(out, "values"), exist_ok=True)
            with open(os.path.join(out, "values", "aapt_ids.xml"), "w") as f:
                f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in ids) + "</resources>\n")
    res_dirs.append(out)

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
       "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen, "-F", apk,
       "--extra-packages", ":".join(packages)]
for d in res_dirs:
    cmd += ["-S", d]
assets = os.path.join(target, "assets")
shutil.rmtree(assets, ignore_errors=True)
if os.path.isdir(os.path.join(root, "src", "main", "assets")):
    shutil.copytree(os.path.join(root, "src", "main", "assets"), assets)
script = os.path.join(root, "src", "main", "bootstrap", "drbill_bootstrap.sql")
if os.path.exists(script):
    os.makedirs(assets, exist_ok=True)
    db = sqlite3.connect(os.path.join(assets, "drbill_bootstrap.db"))
    db.executescript(open(script, encoding="utf-8").read())
    db.commit()
    db.close()
if os.path.isdir(assets):
    cmd += ["-A", assets]
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package=com.belmetix.dr_bill\n")
