#!/usr/bin/env python3
"""Makes the R classes with Debian's aapt (the build's generate-sources step runs this).

The app's resources are src/main/res and src/main/assets with src/main/AndroidManifest.xml. The libraries'
resources come from their AARs (unpacked by build/aars into target/aar): aapt 10 predates some of their forms, so a copy of each
res/ goes to target/libres with those forms taken out or rewritten (<macro>, <font> in values, <id>, attributes
the API-29 framework lacks, an attribute named twice in one styleable or defined again by a later library).
The old support library (com.android.support) comes after all others, so that androidx's definitions win
and it fills in only what androidx lacks; its layouts share their names with androidx's (abc_screen_simple ...)
but build its own widgets, so they are kept as support_NAME, its @layout/ references and its R classes'
R.layout fields pointed at them. R is made for the app's package, the R packages the code imports,
and every library's package, all with the one resource table.

  tools/resources.py OUT_DIR     writes the R classes under OUT_DIR (target/generated-sources/r), the
                                 compiled resources to target/resources.ap_ and, for Robolectric (the app's
                                 host in the tests and the start), target/test-classes/com/android/tools/
                                 test_config.properties
"""
import os, re, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
AAR = os.path.join(ROOT, 'target/aar')
LIBRES = os.path.join(ROOT, 'target/libres')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# The framework that Robolectric runs (the tests' android-all): it knows the attributes that FRAMEWORK lacks
ANDROID_ALL = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/'
                                 'android-all-15-robolectric-14663667-2.jar')
# (styleable, attribute) of the libraries' styleables whose android: attribute FRAMEWORK lacks
NEWER_ATTRS = os.path.join(LIBRES, 'newer-attrs.txt')
newer_attrs = []
support_packages = set()
# R packages that the code imports besides the manifest's (com.telrofen.welcome_sdk.R and
# com.telrofen.core_light.R stand in the sources with their own numbers)
APP_R = ['resources', 'com.alvotia', 'selfieui', 'app', 'hermes', 'design', 'components2', 'bugbrother',
         'app.resourceids', 'com.adyen.checkout.ui.core', 'com.telrofen.model_id_face_detection',
         'com.telrofen.model_face_recognition', 'com.telrofen.model_liveness_detection', 'app.design.buttons',
         'com.cydaza.rider.creditcardhelperview']


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out))


def clean_values(text, known, defined):
    """The library's values file in forms aapt 10 reads; `defined` holds the attributes defined so far."""
    root = ET.fromstring(text)

    def unknown(name):
        return name.startswith('android:') and name[8:] not in known

    def as_reference(attr):
        for k in [k for k in attr.attrib if k != 'name']:
            del attr.attrib[k]
        for c in list(attr):
            attr.remove(c)
        attr.text = None

    for el in list(root):
        name = el.get('name', '')
        if el.tag in ('macro', 'eat-comment'):
            root.remove(el)
        elif el.tag == 'dimen' and re.fullmatch(r'\s*-?[\d.]+%?\s*', el.text or ''):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction' if '%' in el.text else 'float')
        elif el.tag in ('id', 'font'):
            el.set('type', el.tag)
            el.tag = 'item'
        elif el.tag == 'style':
            for item in list(el):
                if unknown(item.get('name', '')):
                    el.remove(item)
        elif el.tag == 'attr':
            if unknown(name) or (not name.startswith('android:') and name in defined):
                root.remove(el)
            else:
                defined.add(name)
        elif el.tag == 'declare-styleable':
            seen = set()
            for attr in list(el):
                n = attr.get('name', '')
                if n in seen or unknown(n):
                    if n not in seen and unknown(n):
                        newer_attrs.append((name.replace('.', '_'), n[8:]))
                    el.remove(attr)
                    continue
                seen.add(n)
                if n.startswith('android:') or n in defined:
                    as_reference(attr)
                elif attr.get('format') or len(attr):
                    defined.add(n)
    return ET.tostring(root, encoding='unicode')


def collect_macros(names):
    """<macro name="x">value</macro> of every library: aapt 10 reads @macro/x as the value itself."""
    out = {}
    for d in names:
        src = os.path.join(AAR, d)
        for f in os.listdir(src):
            if f.endswith('.aar'):
                with zipfile.ZipFile(os.path.join(src, f)) as z:
                    for n in z.namelist():
                        if n.startswith('res/values') and n.endswith('.xml'):
                            for m in re.finditer(r'<macro name="(\w+)">([^<]*)</macro>', z.read(n).decode('utf-8')):
                                out[m.group(1)] = m.group(2).strip()
    return out


SUPPORT = 'com.android.support'


def order(d):
    return (0 if d.startswith('androidx.') else 1 if d.startswith('com.google.android.material') else
            3 if d.startswith(SUPPORT) else 2, d)


def support_layouts(names):
    """The names of the old support library's layouts."""
    out = set()
    for d in names:
        src = os.path.join(AAR, d)
        for f in os.listdir(src) if d.startswith(SUPPORT) else []:
            if f.endswith('.aar'):
                with zipfile.ZipFile(os.path.join(src, f)) as z:
                    out.update(re.findall(r'^res/layout[^/]*/(\w+)\.xml$', '\n'.join(z.namelist()), re.M))
    return out


def libraries(known):
    """(package, res dir) of each AAR that has resources, unpacked and cleaned once."""
    out = []
    defined = set()
    macros = {}
    mark = os.path.join(LIBRES, '.done')
    fresh = not os.path.exists(mark)
    names = os.listdir(AAR) if os.path.isdir(AAR) else []
    own = support_layouts(names)
    for d in sorted(names, key=order):
        src = os.path.join(AAR, d)
        aars = [f for f in os.listdir(src) if f.endswith('.aar')] if os.path.isdir(src) else []
        if not aars:
            continue
        dest = os.path.join(LIBRES, d)
        if fresh:
            if not macros:
                macros.update(collect_macros(names))
            with zipfile.ZipFile(os.path.join(src, aars[0])) as z:
                for n in z.namelist():
                    if re.match(r'res/[^/]*-v3\d', n):
                        continue  # the framework aapt reads is API 29: nothing for 30 and up
                    if (n.startswith('res/') and not n.endswith('/')) or n == 'AndroidManifest.xml':
                        data = z.read(n)
                        if n.startswith('res/') and n.endswith('.xml'):
                            text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), data.decode('utf-8'))
                            if d.startswith(SUPPORT):
                                text = re.sub(r'@layout/(\w+)', lambda m: '@layout/support_' + m.group(1)
                                              if m.group(1) in own else m.group(0), text)
                                n = re.sub(r'^(res/layout[^/]*/)', r'\1support_', n)
                            if n.startswith('res/values'):
                                text = clean_values(text, known, defined)
                            else:
                                text = text.replace('"@id/', '"@+id/')
                            data = text.encode('utf-8')
                        p = os.path.join(dest, n)
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        open(p, 'wb').write(data)
            os.makedirs(dest, exist_ok=True)
        res = os.path.join(dest, 'res')
        man = os.path.join(dest, 'AndroidManifest.xml')
        if os.path.isdir(res) and os.path.exists(man):
            pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
            if pkg:
                out.append((pkg.group(1), res))
                if d.startswith(SUPPORT):
                    support_packages.add(pkg.group(1))
    open(mark, 'w').close()
    return out, own


def point_support_layouts(out_dir, own):
    """The support library's R classes: each R.layout field of a support layout takes its support_NAME's id."""
    for pkg in support_packages:
        path = os.path.join(out_dir, pkg.replace('.', '/'), 'R.java')
        text = open(path, encoding='utf-8').read()
        start = text.index('public static final class layout {')
        end = text.index('}', start)
        part = text[start:end]
        ids = dict(re.findall(r'int (\w+)=(0x[0-9a-f]+);', part))
        part = re.sub(r'int (\w+)=(0x[0-9a-f]+);', lambda m: 'int %s=%s;' % (m.group(1), ids.get(
            'support_' + m.group(1), m.group(2)) if m.group(1) in own else m.group(2)), part)
        open(path, 'w', encoding='utf-8').write(text[:start] + part + text[end:])


def add_newer_attrs(out_dir):
    """Puts back into the R classes' styleables the android: attributes that FRAMEWORK lacks (android:lStar of
    androidx.core's ColorStateListItem ...), with the ids of the framework that the app runs on, so the libraries'
    R.styleable fields exist and index their attribute arrays as on a device."""
    if not newer_attrs or not os.path.exists(ANDROID_ALL):
        return
    with zipfile.ZipFile(ANDROID_ALL) as z, open(os.path.join(LIBRES, 'R$attr.class'), 'wb') as f:
        f.write(z.read('android/R$attr.class'))
    dump = subprocess.run(['javap', '-constants', os.path.join(LIBRES, 'R$attr.class')], capture_output=True, text=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'public static final int (\w+) = (\d+);', dump)}
    wanted = {}
    for styleable, attr in newer_attrs:
        if attr in ids:
            wanted.setdefault(styleable, set()).add(attr)
    for folder, _, files in os.walk(out_dir):
        if 'R.java' not in files:
            continue
        path = os.path.join(folder, 'R.java')
        text = open(path, encoding='utf-8').read()
        for styleable, attrs in wanted.items():
            array = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
            if not array:
                continue
            old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', array.group(1))]
            fields = re.compile(r'(public static final int %s_([a-z]\w*) = )(\d+);' % styleable)
            by_field = {m.group(2): old[int(m.group(3))] for m in fields.finditer(text) if int(m.group(3)) < len(old)}
            for attr in attrs:
                by_field.setdefault('android_' + attr, ids[attr])
            new = sorted(set(by_field.values()))
            text = fields.sub(lambda m: m.group(1) + str(new.index(by_field[m.group(2)])) + ';'
                              if m.group(2) in by_field else m.group(0), text)
            added = ''.join('\n        public static final int %s_android_%s = %d;' % (styleable, a, new.index(ids[a]))
                            for a in sorted(attrs) if 'public static final int %s_android_%s ' % (styleable, a) not in text)
            text = re.sub(r'public static final int\[\] %s = \{[^}]*\};' % styleable,
                          lambda m: 'public static final int[] %s = {\n            %s\n        };%s'
                          % (styleable, ', '.join('0x%08x' % i for i in new), added), text, count=1)
        open(path, 'w', encoding='utf-8').write(text)


def main():
    out_dir = sys.argv[1]
    os.makedirs(out_dir, exist_ok=True)
    known = framework_attrs()
    libs, own = libraries(known)
    if newer_attrs:
        open(NEWER_ATTRS, 'w').write(''.join('%s %s\n' % pair for pair in newer_attrs))
    elif os.path.exists(NEWER_ATTRS):
        newer_attrs.extend(tuple(line.split()) for line in open(NEWER_ATTRS))
    pkgs = []
    for p in APP_R + [p for p, _ in libs]:
        if p not in pkgs and p != 'com.cydaza.rider':
            pkgs.append(p)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', out_dir,
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res'), '-A', os.path.join(ROOT, 'src/main/assets')]
    for _, res in libs:
        cmd += ['-S', res]
    cmd += ['--extra-packages', ':'.join(pkgs)]
    target = os.path.dirname(os.path.dirname(os.path.abspath(out_dir)))  # OUT_DIR is target/generated-sources/r
    apk = os.path.join(target, 'resources.ap_')
    cmd += ['-F', apk]
    r = subprocess.run(cmd)
    if r.returncode == 0:
        add_newer_attrs(out_dir)
        point_support_layouts(out_dir, own)
        cfg = os.path.join(target, 'test-classes/com/android/tools')
        os.makedirs(cfg, exist_ok=True)
        with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
            f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.cydaza.rider\n'
                    % (os.path.join(ROOT, 'src/main/AndroidManifest.xml'), apk))
    sys.exit(r.returncode)


if __name__ == '__main__':
    main()
