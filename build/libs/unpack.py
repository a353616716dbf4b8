"""Unpacks every AAR that maven-dependency-plugin copied into target/aar-files: the whole AAR into
target/aars/<name>/ (res/, R.txt and AndroidManifest.xml for aapt) and its classes.jar and libs/*.jar
into target/classes (with their Kotlin module files, which tell kotlinc where top-level functions live), so that this module's jar carries the classes of all of them."""
import os, sys, zipfile, io

target = sys.argv[1]
classes = os.path.join(target, "classes")
for name in sorted(os.listdir(os.path.join(target, "aar-files"))):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(target, "aars", name[:-4])
    with zipfile.ZipFile(os.path.join(target, "aar-files", name)) as aar:
        aar.extractall(out)
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        keep = not member.startswith("META-INF/") or member.endswith(".kotlin_module")
                        if keep and not os.path.exists(os.path.join(classes, member)):
                            jar.extract(member, classes)
