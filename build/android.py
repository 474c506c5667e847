#!/usr/bin/env python3
"""Android steps of the Maven build, run by maven-antrun-plugin at generate-sources.

usage: android.py BASEDIR TARGETDIR

1. Puts each AAR's classes.jar and libs/*.jar on the class path: unpacked into target/classes
   (target/test-classes for the test-only AARs in target/test-aars).
2. Copies each AAR's res into target/aar-res/<aar>/res with the rewrites that Debian's aapt 1 needs
   to read resources written for aapt2 (the app's own res is never rewritten).
3. Links src/main/res with them against the framework's res into target/resources.apk (assets packed
   in) and writes the app's R into target/generated-r, plus one R per library package that holds the
   symbols of that library's R.txt with the app's ids.
4. Writes com/android/tools/test_config.properties, which tells Robolectric where the manifest and
   the resource apk are.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.melroza.gc365'


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for name in jars:
            with zipfile.ZipFile(z.open(name)) as jar:
                for entry in jar.namelist():
                    if entry.endswith('/') or entry.endswith('module-info.class') or re.match(
                            r'META-INF/.*\.(SF|RSA|DSA|MF)$', entry):
                        continue
                    out = os.path.join(dest, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(jar.read(entry))


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def prepare_res(aar, dest):
    """Unzips res/, R.txt and the manifest of one AAR into dest and rewrites its res for aapt 1."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if (name.startswith('res/') or name in ('R.txt', 'AndroidManifest.xml')) and not name.endswith('/'):
                if re.match(r'res/[^/]+-v3\d', name):
                    continue
                out = os.path.join(dest, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as f:
                    f.write(z.read(name))
    res = os.path.join(dest, 'res')
    if not os.path.isdir(res):
        return
    macros = {}
    for root, _, files in os.walk(res):
        for fn in files:
            if fn.endswith('.xml') and os.path.basename(root).startswith('values'):
                text = open(os.path.join(root, fn), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(res):
        for fn in files:
            if not fn.endswith('.xml'):
                continue
            path = os.path.join(root, fn)
            text = open(path, encoding='utf-8').read()
            folder = os.path.basename(root)
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = expand_macros(text, macros)
                if folder.startswith('layout'):
                    text = text.replace('="@id/', '="@+id/')
            open(path, 'w', encoding='utf-8').write(text)


def parse_r(path):
    """{(type, name): declaration line} of an aapt R.java."""
    symbols, kind = {}, None
    decl = re.compile(r'public static final (int(?:\[\])?) (\w+)\s*=\s*(.*?);', re.S)
    text = open(path, encoding='utf-8').read()
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        kind = m.group(1)
        for d in decl.finditer(m.group(2)):
            symbols[(kind, d.group(2))] = (d.group(1), d.group(3))
    return symbols


def write_r(package, symbols, wanted, path):
    by_type = {}
    for kind, name in sorted(wanted):
        if (kind, name) in symbols:
            by_type.setdefault(kind, []).append((name, symbols[(kind, name)]))
    lines = [f'package {package};', '', 'public final class R {']
    for kind, entries in sorted(by_type.items()):
        lines.append(f'    public static final class {kind} {{')
        for name, (jtype, value) in entries:
            lines.append(f'        public static final {jtype} {name} = {value};')
        lines.append('    }')
    lines.append('}')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    base, target = sys.argv[1], sys.argv[2]
    aars = os.path.join(target, 'aars')
    aar_res = os.path.join(target, 'aar-res')
    stamp = os.path.join(target, 'aars.unpacked')
    listing = '\n'.join(sorted(os.listdir(aars)))
    if not os.path.exists(stamp) or open(stamp).read() != listing:
        shutil.rmtree(aar_res, ignore_errors=True)
        for fn in sorted(os.listdir(aars)):
            unpack_classes(os.path.join(aars, fn), os.path.join(target, 'classes'))
            prepare_res(os.path.join(aars, fn), os.path.join(aar_res, fn[:-4]))
        test_aars = os.path.join(target, 'test-aars')
        for fn in sorted(os.listdir(test_aars)) if os.path.isdir(test_aars) else []:
            if os.path.exists(os.path.join(aars, fn)):
                continue
            unpack_classes(os.path.join(test_aars, fn), os.path.join(target, 'test-classes'))
        open(stamp, 'w').write(listing)

    gen = os.path.join(target, 'generated-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    apk = os.path.join(target, 'resources.apk')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-S', os.path.join(base, 'src/main/res')]
    libs = sorted(d for d in os.listdir(aar_res) if os.path.isdir(os.path.join(aar_res, d, 'res')))
    for d in libs:
        cmd += ['-S', os.path.join(aar_res, d, 'res')]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK_RES, '-J', gen, '-F', apk]
    subprocess.run(cmd, check=True)

    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = open(app_r, encoding='utf-8').read()
    # aapt 1 can't link android:lStar (API 31): androidx.core reads it at the index of app:lStar.
    m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
    if m and 'ColorStateListItem_android_lStar' not in text:
        text = text.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar=' + m.group(1) + ';')
        open(app_r, 'w', encoding='utf-8').write(text)
    symbols = parse_r(app_r)

    wanted = {}
    for d in libs + [d for d in os.listdir(aar_res) if d not in libs]:
        rtxt = os.path.join(aar_res, d, 'R.txt')
        man = os.path.join(aar_res, d, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.exists(man):
            continue
        package = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
        if package == APP_PACKAGE:
            continue
        names = wanted.setdefault(package, set())
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split()
            if len(parts) >= 3:
                names.add((parts[1], parts[2]))
                if parts[1] == 'styleable' and parts[2] == 'ColorStateListItem_lStar':
                    names.add(('styleable', 'ColorStateListItem_android_lStar'))
    for package, names in wanted.items():
        write_r(package, symbols, names, os.path.join(gen, *package.split('.'), 'R.java'))

    props = os.path.join(target, 'classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
