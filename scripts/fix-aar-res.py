"""Rewrites an AAR's values files into the form Debian's aapt (v1) reads: `<id name=.../>` as
`<item type="id" .../>`, an id used in a layout before it is declared
as `@+id/`, a framework attribute given a format again, and an attribute named twice in one declare-styleable kept once."""
import re, sys, pathlib

for path in pathlib.Path(sys.argv[1]).glob("layout*/*.xml"):
    text = path.read_text(encoding="utf-8")
    path.write_text(text.replace('"@id/', '"@+id/'), encoding="utf-8")
for path in pathlib.Path(sys.argv[1]).glob("values*/*.xml"):
    text = path.read_text(encoding="utf-8")
    fixed = re.sub(r"<id name=", '<item type="id" name=', text)
    fixed = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', fixed)

    def dedupe(match):
        seen = set()
        def keep(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        return re.sub(r'<attr\b[^>]*/>', keep, match.group(0))

    fixed = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, fixed, flags=re.S)
    if fixed != text:
        path.write_text(fixed, encoding="utf-8")
