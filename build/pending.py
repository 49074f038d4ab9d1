#!/usr/bin/env python3
"""After ../shared/census: lists in pom.xml, between <!-- pending:begin --> and <!-- pending:end -->,
the Java files added since the first commit (src/main/java, stubs/java) that census found not
compiling, so that javac leaves them out like the census block's files."""
import os, re, subprocess

ROOT_COMMIT = "73af658a6648d8964006fd12f2ca5e8eeba75b00"
first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", ROOT_COMMIT],
                           capture_output=True, text=True, check=True).stdout.split())
compiling = set(open("target/census/compiling.txt").read().split())
pending = []
for top in ("src/main/java", "stubs/java"):
    for d, _, fs in os.walk(top):
        for f in fs:
            p = os.path.join(d, f)
            if f.endswith(".java") and p not in first and p not in compiling:
                pending.append(p[len(top) + 1:])
pom = open("pom.xml").read()
block = "".join("                <exclude>%s</exclude>\n" % p for p in sorted(pending))
pom = re.sub(r"(<!-- pending:begin -->\n).*?( *<!-- pending:end -->)", lambda m: m.group(1) + block + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print("pom.xml: %d added files listed as pending" % len(pending))
