#!/usr/bin/env python3
"""The gap census, and the left-out list.

  tools/census.py            compiles the whole tree (left-out files too) and writes target/census.md:
                             the errors grouped by part and by missing name, with the files that use each.
  tools/census.py --prune    compiles what is in (src/main/java less left-out.txt) and adds each file that
                             has an error to left-out.txt, round after round, until what is in compiles.
  tools/census.py --unprune  tries the left-out files again: those that now compile come off the list
                             (its first round writes the census of the whole tree as well)
                             (--prune runs after it, so what is in still compiles).
  tools/census.py --check PATH...
                             a quick look at some files (paths or folders under src/main/java): compiles them
                             against what the last build made (build/rider/target/classes) and prints their errors.

Kotlin errors come from kotlinc, Java errors from javac, with the build's class path and compiler plugins.
Run from the project's root; it first runs `mvn -o generate-sources` for the class path, AARs and R.
"""
import collections, glob, os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs/lib')
MOD = os.path.join(ROOT, 'build/rider/target')
LEFT_OUT = os.path.join(ROOT, 'left-out.txt')
M2 = os.path.expanduser('~/.m2/repository')
KV = '2.2.21'
MEM = os.environ.get('CENSUS_XMX', '14g')


def jar(group, artifact, version):
    return os.path.join(M2, group.replace('.', '/'), artifact, version, f'{artifact}-{version}.jar')


KOTLINC_CP = [jar('org.jetbrains.kotlin', a, KV) for a in
              ('kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-reflect',
               'kotlin-daemon-embeddable')] + [
    jar('org.jetbrains.kotlinx', 'kotlinx-coroutines-core-jvm', '1.8.0'),
    jar('org.jetbrains.intellij.deps', 'trove4j', '1.0.20200330'),
    jar('org.jetbrains', 'annotations', '13.0')]
PLUGINS = [jar('org.jetbrains.kotlin', a, KV) for a in
           ('kotlin-compose-compiler-plugin-embeddable', 'kotlin-parcelize-compiler',
            'kotlin-serialization-compiler-plugin-embeddable')]


def part_of(rel):
    p = rel
    top = p.split('/')[0]
    if p.startswith('com/telrofen/'):
        return 'welcome_sdk'
    if p.startswith(('com/microblink/', 'com/talbetro/', 'com/zenratro/')):
        return 'capture'
    if p.startswith('com/cydaza/rider/presentation/'):
        return 'rider-presentation'
    if p.startswith('com/cydaza/rider/'):
        return 'rider-core'
    if top == 'com':
        return 'com-others'
    if top == 'app':
        sub = p.split('/')[1] if '/' in p[4:] else ''
        return 'app-a-h' if sub[:1] <= 'h' else 'app-i-z'
    return 'top-a-f' if top[:1] <= 'f' else 'top-g-z'


def read_left_out():
    if not os.path.exists(LEFT_OUT):
        return []
    return [l.strip() for l in open(LEFT_OUT) if l.strip() and not l.startswith('#')]


def glob_to_re(pat):
    out, i = '', 0
    if pat.endswith('/'):
        pat += '**'
    while i < len(pat):
        if pat.startswith('**/', i):
            out += '(?:.*/)?'; i += 3
        elif pat.startswith('**', i):
            out += '.*'; i += 2
        elif pat[i] == '*':
            out += '[^/]*'; i += 1
        elif pat[i] == '?':
            out += '[^/]'; i += 1
        else:
            out += re.escape(pat[i]); i += 1
    return re.compile(out + '$')


def all_sources():
    out = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                out.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(out)


def in_sources(left):
    globs = [glob_to_re(p) for p in left if any(c in p for c in '*?') or p.endswith('/')]
    plain = {p for p in left if not any(c in p for c in '*?')}
    return [f for f in all_sources() if f not in plain and not any(g.match(f) for g in globs)]


def prepare():
    r = subprocess.run(['mvn', '-B', '-q', '-o', 'generate-sources'], cwd=ROOT)
    if r.returncode:
        r = subprocess.run(['mvn', '-B', '-q', 'generate-sources'], cwd=ROOT)
        # The tests' server stand-in is a module of this build: before it is compiled (`mvn test`), Maven can't
        # resolve it at generate-sources; the class path, AARs and R of the last build serve then.
        if r.returncode and not os.path.exists(os.path.join(MOD, 'classpath.txt')):
            sys.exit('mvn generate-sources failed')
    return open(os.path.join(MOD, 'classpath.txt')).read().strip()


def stub_sources():
    out = []
    for d, _, fs in os.walk(STUBS):
        out += [os.path.join(d, f) for f in fs if f.endswith(('.kt', '.java'))]
    return out


def r_sources():
    return glob.glob(os.path.join(MOD, 'generated-sources/r/**/*.java'), recursive=True)


def kotlinc(files, cp, out, extra=()):
    args = os.path.join(out, 'kotlinc.args')
    with open(args, 'w') as f:
        f.write('-no-stdlib\n-no-reflect\n-nowarn\n-Xskip-metadata-version-check\n-jvm-target\n17\n-Xbackend-threads=0\n-d\n' + os.path.join(out, 'classes') + '\n')
        f.writelines(x + '\n' for x in extra)
        f.write('-classpath\n' + cp + '\n')
        for p in PLUGINS:
            f.write('-Xplugin=' + p + '\n')
        for s in files:
            f.write(s + '\n')
    r = subprocess.run(['java', f'-Xmx{MEM}', '-Xss16m', '-cp', ':'.join(KOTLINC_CP),
                        'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args],
                       capture_output=True, text=True, cwd=ROOT)
    return r.returncode, r.stdout + r.stderr


def javac(files, cp, out):
    args = os.path.join(out, 'javac.args')
    os.makedirs(os.path.join(out, 'jclasses'), exist_ok=True)
    with open(args, 'w') as f:
        f.write('-proc:none\n-nowarn\n-Xmaxerrs\n1000000\n-XDshould-stop.ifError=FLOW\n-encoding\nUTF-8\n--release\n17\n-d\n'
                + os.path.join(out, 'jclasses') + '\n-cp\n' + cp + '\n')
        for s in files:
            f.write(s + '\n')
    r = subprocess.run(['javac', f'-J-Xmx{MEM}', '@' + args], capture_output=True, text=True, cwd=ROOT)
    return r.returncode, r.stdout + r.stderr


KT_ERR = re.compile(r'^([^:\n ]+\.(?:kt|java)):(\d+):(\d+): error: (.*)$', re.M)
JV_ERR = re.compile(r'^([^:\n ]+\.java):(\d+): error: (.*)\n(?:.*\n)?(?:.*\n)?(?:\s*symbol:\s*(.*)\n)?', re.M)


def rel(path):
    for base in (SRC, os.path.join(MOD, 'in')):
        if path.startswith(base + '/'):
            return os.path.relpath(path, base)
    return None


def kt_errors(text):
    errs = [(os.path.join(ROOT, m.group(1)), int(m.group(2)), m.group(4)) for m in KT_ERR.finditer(text)]
    # a compiler back-end failure names the file it was compiling
    errs += [(os.path.join(ROOT, m.group(1).replace('file://', '')), 0, 'back-end failure')
             for m in re.finditer(r'File being compiled: (?:at )?(\S+?\.kt)', text)]
    return errs


def jv_errors(text):
    out = []
    for m in JV_ERR.finditer(text):
        msg = m.group(3)
        if m.group(4):
            msg += ' [' + m.group(4).strip() + ']'
        out.append((os.path.join(ROOT, m.group(1)), int(m.group(2)), msg))
    return out


def missing_name(msg):
    m = re.search(r"[Uu]nresolved reference '([^']+)'", msg)
    if m:
        return m.group(1)
    m = re.search(r'package (\S+) does not exist', msg)
    if m:
        return m.group(1) + '.*'
    m = re.search(r'cannot find symbol \[(?:class|variable|method|interface) ([^\[\]( ]+)', msg)
    if m:
        return m.group(1)
    return None


def abs_src(files):
    return [os.path.join(SRC, f) for f in files]


def compile_round(files, cp, tmp):
    """kotlinc over all of files (it reads the Java ones for their symbols), then javac over the Java ones."""
    for attempt in range(3):
        srcs = [s for s in abs_src(files) if os.path.exists(s)] + stub_sources() + r_sources()
        rc, text = kotlinc(srcs, cp, tmp)
        errs = kt_errors(text)
        if not (rc and not errs and 'FileNotFoundException' in text):
            break  # a file that went away while kotlinc read the tree: once more
    if rc and not errs:
        sys.stderr.write(text[-6000:])
        sys.exit('kotlinc failed without a file error (see above)')
    if errs:
        return errs, []
    jfiles = [s for s in srcs if s.endswith('.java')]
    rc, jtext = javac(jfiles, cp + ':' + os.path.join(tmp, 'classes'), tmp)
    jerrs = jv_errors(jtext)
    if rc and not jerrs:
        sys.stderr.write(jtext[-6000:])
        sys.exit('javac failed without a file error (see above)')
    return [], jerrs


def write_left_out(files):
    keep_globs = [p for p in read_left_out() if any(c in p for c in '*?')]
    allfiles = set(all_sources())
    # Ant reads $$ in an excludes file as $: a file name with $ is written with ? in its place
    out = sorted(set(keep_globs) | {f.replace('$', '?') for f in allfiles - set(files)
                                    if not any(glob_to_re(g).match(f) for g in keep_globs)})
    with open(LEFT_OUT, 'w') as f:
        f.write('\n'.join(out) + '\n')


DECL = re.compile(r'^(?:(?:public|internal|private|protected|open|abstract|final|sealed|data|enum|annotation|inline|value|'
                  r'fun|expect|actual|static|strictfp|@\w+(?:\([^)]*\))?)\s+)*(?:class|interface|object|typealias|@interface|enum|record)\s+`?(\w+)', re.M)
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
CODE_ONLY = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', re.S)  # comments and string literals
IMPORT = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)', re.M)
ALIAS = re.compile(r'^\s*import\s+[\w.]+\s+as\s+(\w+)', re.M)


def closure(files, out):
    """The files of `files` that use a class that only files of `out` declare (an import of it, or its name in
    the same package), and so on: they can't compile while those stay out. Saves compile rounds."""
    info = {}
    for f in set(files) | set(out):
        try:
            t = open(os.path.join(SRC, f), errors='ignore').read()
        except OSError:
            continue
        m = PKG.search(t)
        info[f] = (m.group(1) if m else '', set(DECL.findall(t)),
                   [i.rpartition('.') for i in IMPORT.findall(t)] + [('', '', a) for a in ALIAS.findall(t)], set(re.findall(r'(?<![\w.])[A-Z]\w*', CODE_ONLY.sub(' ', t))))  # not qualified names
    kept = collections.defaultdict(int)
    for f in files:
        if f in info:
            pkg, names, _, _ = info[f]
            for n in names:
                kept[pkg + '.' + n] += 1
    gone = set(out)
    queue = [f for f in out if f in info]
    dead = collections.defaultdict(set)  # package -> class names only gone files declare
    while queue:
        for f in queue:
            pkg, names, _, _ = info[f]
            for n in names:
                if kept[pkg + '.' + n] == 0:
                    dead[pkg].add(n)
        queue = []
        for f in files:
            if f in gone or f not in info:
                continue
            pkg, names, imports, words = info[f]
            hit = any(n in dead.get(p, ()) for p, _, n in imports)
            if not hit and dead.get(pkg):  # a name imported from elsewhere hides the package's own
                hit = bool((words - {n for _, _, n in imports}) & (dead[pkg] - names))
            if hit:
                gone.add(f)
                queue.append(f)
                for n in names:
                    kept[pkg + '.' + n] -= 1
    return [f for f in files if f not in gone]


def prune(unprune=False):
    cp = prepare()
    left = read_left_out()
    if unprune:
        left = [p for p in left if any(c in p for c in '*?')]
    files = in_sources(left)
    if not unprune:
        files = closure(files, [f for f in all_sources() if f not in set(files)])
    removed = set()
    tmp = tempfile.mkdtemp(prefix='prune-')
    n = 0
    while True:
        n += 1
        kerrs, jerrs = compile_round(files, cp, tmp)
        errs = kerrs or jerrs
        bad = {rel(p) for p, _, _ in errs}
        files = [f for f in files if os.path.exists(os.path.join(SRC, f))]
        outside = {p for p, _, _ in errs if rel(p) is None}
        if outside:
            for p, l, msg in errs:
                if rel(p) is None:
                    print(f'{p}:{l}: {msg}')
            sys.exit('errors outside src/main/java (stubs/lib or R): mend them first')
        print(f'round {n}: {len(files)} files in, {len(bad)} with {"Kotlin" if kerrs else "Java"} errors', flush=True)
        os.makedirs(os.path.join(ROOT, 'target/rounds'), exist_ok=True)
        with open(os.path.join(ROOT, f'target/rounds/round-{n}.txt'), 'w') as f:  # each round's errors, to read later
            f.writelines(f'{rel(p) or p}:{l}: {msg}\n' for p, l, msg in errs)
        if unprune and n == 1:
            write_census(files, errs)  # the whole tree's errors (Java ones only once Kotlin passes)
        if not bad:
            break
        removed |= bad
        files = closure([f for f in files if f not in bad], list(bad))
        write_left_out(files)
        shutil.rmtree(os.path.join(tmp, 'classes'), ignore_errors=True)
    write_left_out(files)
    shutil.rmtree(tmp, ignore_errors=True)
    print(f'in: {len(files)} files; left out: {len(all_sources()) - len(files)}')


def census():
    cp = prepare()
    tmp = tempfile.mkdtemp(prefix='census-')
    files = all_sources()
    srcs = abs_src(files) + stub_sources() + r_sources()
    rc, text = kotlinc(srcs, cp, tmp)
    errs = kt_errors(text)
    jfiles = [s for s in srcs if s.endswith('.java')]
    classes = os.path.join(MOD, 'classes')
    rc2, jtext = javac(jfiles, cp + ':' + classes, tmp)
    errs += jv_errors(jtext)
    write_census(files, errs)
    shutil.rmtree(tmp, ignore_errors=True)


def write_census(files, errs):
    left = set(all_sources()) - set(in_sources(read_left_out()))
    by_part = collections.defaultdict(lambda: collections.defaultdict(set))
    files_by_part = collections.defaultdict(set)
    other = collections.defaultdict(lambda: collections.Counter())
    for p, line, msg in errs:
        r = rel(p) or p
        part = part_of(r) if rel(p) else 'outside src/main/java'
        files_by_part[part].add(r)
        name = missing_name(msg)
        if name:
            by_part[part][name].add(r)
        else:
            other[part][re.sub(r"'[^']*'", "'…'", msg)[:120]] += 1
    lines = ['# Gap census', '',
             f'{len(files)} source files; {len(left)} on left-out.txt; {len(errs)} errors in {len({e[0] for e in errs})} files '
             '(Kotlin errors stop before javac sees the Kotlin output: Java is checked against build/rider/target/classes).', '']
    for part in sorted(files_by_part):
        names = by_part[part]
        lines += [f'## {part}: {len(files_by_part[part])} files with errors, {len(names)} missing names', '']
        for name, fs in sorted(names.items(), key=lambda kv: (-len(kv[1]), kv[0])):
            fl = sorted(fs)
            lines.append(f'- `{name}` ({len(fl)}): ' + ', '.join(fl[:8]) + (' …' if len(fl) > 8 else ''))
        if other[part]:
            lines += ['', 'Other errors:']
            for msg, c in other[part].most_common(40):
                lines.append(f'- {c} × {msg}')
        lines.append('')
    os.makedirs(os.path.join(ROOT, 'target'), exist_ok=True)
    with open(os.path.join(ROOT, 'target/census.md'), 'w') as f:
        f.write('\n'.join(lines) + '\n')
    with open(os.path.join(ROOT, 'target/census-errors.txt'), 'w') as f:
        for p, line, msg in errs:
            f.write(f'{rel(p) or p}:{line}: {msg}\n')
    print(f'wrote target/census.md and target/census-errors.txt ({len(errs)} errors)')


def check(paths):
    cpfile = os.path.join(MOD, 'classpath.txt')
    if not os.path.exists(cpfile) or not os.path.isdir(os.path.join(MOD, 'classes')):
        sys.exit('no build yet: run mvn -q compile first')
    cp = open(cpfile).read().strip() + ':' + os.path.join(MOD, 'classes')
    files = []
    for p in paths:
        a = os.path.join(SRC, p) if not os.path.isabs(p) else p
        if os.path.isdir(a):
            for d, _, fs in os.walk(a):
                files += [os.path.join(d, f) for f in fs if f.endswith(('.kt', '.java'))]
        else:
            files += glob.glob(a, recursive=True)
    files = sorted(set(files))
    tmp = tempfile.mkdtemp(prefix='check-')
    srcs = files + stub_sources() + r_sources()
    # the build's module name, and its classes as friends: its internal declarations stay visible
    rc, text = kotlinc(srcs, cp, tmp, ['-module-name', 'rider', '-Xfriend-paths=' + os.path.join(MOD, 'classes')])
    errs = kt_errors(text)
    if rc and not errs:
        print(text[-4000:])
    jfiles = [s for s in srcs if s.endswith('.java')]
    if jfiles:
        # the Kotlin just compiled goes first: it is newer than the last build's copy of an edited file
        rc2, jtext = javac(jfiles, os.path.join(tmp, 'classes') + ':' + cp, tmp)
        errs += jv_errors(jtext)
    mine = set(files)
    shown = [e for e in errs if e[0] in mine or rel(e[0]) is None]
    for p, line, msg in shown:
        print(f'{rel(p) or p}:{line}: {msg}')
    bad = {e[0] for e in shown}
    print(f'{len(files)} files checked (Kotlin {"errors stop" if errs and any(e[0].endswith(".kt") for e in errs) else "passed, then"} javac); '
          f'{len(shown)} errors in {len(bad)} files; {len(files) - len(bad & mine)} files clean')
    shutil.rmtree(tmp, ignore_errors=True)


if __name__ == '__main__':
    if '--check' in sys.argv:
        check(sys.argv[sys.argv.index('--check') + 1:])
        sys.exit(0)
    if '--prune' in sys.argv:
        prune()
    elif '--unprune' in sys.argv:
        prune(unprune=True)
    else:
        census()
