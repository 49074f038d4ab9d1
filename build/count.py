#!/usr/bin/env python3
"""Prints how many of the first commit's source files the build compiled: the .java files that
the pom's census block does not exclude, and the .kt files that the kotlin plugin lists. A file
renamed since then (build/renamed.tsv: old path, new path) is looked for under its new path."""
import os, re, subprocess

ROOT_COMMIT = "73af658a6648d8964006fd12f2ca5e8eeba75b00"
first = [n for n in subprocess.run(["git", "ls-tree", "-r", "--name-only", ROOT_COMMIT],
                                   capture_output=True, text=True, check=True).stdout.split()
         if n.endswith((".java", ".kt"))]
renamed = dict(line.rstrip("\n").split("\t") for line in open("build/renamed.tsv") if line.strip())
first_now = [renamed.get(n, n) for n in first]
pom = open("pom.xml").read()
excluded = set(re.findall(r"<exclude>([^<]+)</exclude>", pom))
kotlin = set(re.findall(r"<sourceDir>\$\{basedir\}/([^<]+\.kt)</sourceDir>", pom))
built = [n for n in first_now if os.path.exists(n) and (
    n.endswith(".java") and n[len("src/main/java/"):] not in excluded or n in kotlin)]
print(f"first-commit source files compiled: {len(built)} of {len(first)}"
      f" (Java {sum(n.endswith('.java') for n in built)}, Kotlin {sum(n.endswith('.kt') for n in built)})")
