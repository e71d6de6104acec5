#!/usr/bin/env python3
"""Usage: mvn -B -Pall compile > all.log 2>&1; python3 scripts/grow-build.py all.log

Finds the largest set of src/main/java files that compiles: starts from the files with no
errors in an -Pall log, writes them into pom.xml's default profile, compiles, drops the files
with errors, and repeats."""
import os, re, shutil, subprocess, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__))); SRC = os.path.join(ROOT, 'src/main/java')
pat = re.compile(r'(?:file://)?(/[^\s:\[]+\.(?:kt|java))[:\[]')

def errfiles(log):
    out = set()
    for line in log.splitlines():
        if 'ERROR' in line or line.startswith('e:'):
            m = pat.search(line)
            if m: out.add(os.path.relpath(m.group(1), SRC))
    return out

def all_files():
    res = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                res.append(os.path.relpath(os.path.join(d, f), SRC))
    return set(res)

def compress(files, universe):
    # whole folders (recursive) where every file is in the set
    out = []
    def walk(d):
        under = {f for f in universe if f.startswith(d + '/')} if d else universe
        if d and under and under <= files:
            out.append(d + '/'); return
        for f in sorted(universe):
            if os.path.dirname(f) == d and f in files:
                out.append(f)
        subs = sorted({f[len(d)+1 if d else 0:].split('/')[0] for f in under if '/' in f[len(d)+1 if d else 0:]})
        for s in subs:
            walk(os.path.join(d, s) if d else s)
    walk('')
    return out

def write_pom(files, universe):
    entries = compress(files, universe)
    kt = ''.join(f'                    <sourceDir>${{java.src}}/{e.rstrip("/")}</sourceDir>\n' for e in entries)
    stubs = os.path.join(ROOT, 'stubs')
    jv = ''.join(f'                    <include>{os.path.relpath(os.path.join(d, f), stubs)}</include>\n'
                 for d, _, fs in sorted(os.walk(stubs)) for f in sorted(fs) if f.endswith('.java'))
    jv += ''.join(f'                    <include>{e}**/*.java</include>\n' if e.endswith('/') else f'                    <include>{e}</include>\n'
                 for e in entries if e.endswith('/') or e.endswith('.java'))
    p = open(os.path.join(ROOT, 'pom.xml')).read()
    p = re.sub(r'(<sourceDir>\$\{gen.r\}</sourceDir>\n)(?:\s*<sourceDir>\$\{java.src\}/[^<]*</sourceDir>\n)*(\s*<!-- BUILD LIST -->)',
               lambda m: m.group(1) + kt + m.group(2), p, count=1)
    p = re.sub(r'(<include>\*\*/R.java</include>\n)(?:\s*<include>[^<]*</include>\n)*(\s*<!-- JAVA LIST -->)',
               lambda m: m.group(1) + jv + m.group(2), p, count=1)
    open(os.path.join(ROOT, 'pom.xml'), 'w').write(p)

def closure(cand, universe):
    """Drops every file that uses a top-level declaration of a file outside cand (same package, an
    import, or a qualified name), until none does."""
    decl = re.compile(r'^(?:(?:public|internal|private|protected|abstract|open|sealed|data|enum|annotation|final|inline|value|suspend|operator|infix|tailrec|const|fun|'
                      r'static)\s+)*(?:class|object|interface|typealias|fun|val|var|@interface|enum)\s+(?:<[^>]*>\s*)?'
                      r'(?:[\w.]+(?:<[^>]*>)?\??\.)?(\w+)', re.M)
    text = {f: open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read() for f in universe}
    pkg = {f: (re.findall(r'^\s*package\s+([\w.]+)', t, re.M) or [''])[0] for f, t in text.items()}
    names = {f: set(decl.findall(t)) - {'Companion'} for f, t in text.items()}
    words = {f: set(re.findall(r'\w+', t)) for f, t in text.items()}
    imports = {f: re.findall(r'^\s*import\s+(?:static\s+)?([\w.*]+)', t, re.M) for f, t in text.items()}

    def uses(f, p, n):
        if pkg[f] == p:
            return True
        full = p + '.' + n if p else n
        return any(i == full or i.startswith(full + '.') or i == p + '.*' for i in imports[f]) or full in text[f]

    while True:
        good = {(pkg[f], n) for f in cand for n in names[f]}
        bad = {}
        for f in universe - cand:
            for n in names[f]:
                if (pkg[f], n) not in good:
                    bad.setdefault(n, set()).add(pkg[f])
        drop = {f for f in cand if any(uses(f, p, n) for n in words[f] & bad.keys() for p in bad[n])}
        if not drop:
            return cand
        cand -= drop

universe = all_files()
cand = closure(universe - errfiles(open(sys.argv[1]).read()), universe)
for it in range(30):
    write_pom(cand, universe)
    # classes left by an earlier build would hide a missing file: compile from scratch
    shutil.rmtree(os.path.join(ROOT, 'target', 'classes'), ignore_errors=True)
    r = subprocess.run(['mvn', '-B', '-q', '-o', 'compile'], cwd=ROOT, capture_output=True, text=True)
    bad = errfiles(r.stdout + r.stderr)
    print(it, len(cand), 'errors in', len(bad), 'rc', r.returncode, flush=True)
    if r.returncode == 0: break
    if not bad:
        print((r.stdout + r.stderr)[-3000:]); break
    # a file outside the list that javac reached through a listed one: drop the files naming it
    for outside in bad - cand:
        name = re.compile(r'\b%s\b' % os.path.splitext(os.path.basename(outside))[0])
        cand -= {f for f in cand if name.search(open(os.path.join(SRC, f), encoding='utf-8').read())}
    cand = closure(cand - bad, universe)
