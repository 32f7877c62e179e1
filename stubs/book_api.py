"""Stand-in for the book service's data API, which can't be had here. It computes the category
tree of a gender and the books of a tag from books.tsv beside it.
Run: python3 stubs/book_api.py [port]  (default 8089; it listens on 127.0.0.1 only)"""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

FIELDS = ["gender", "category", "tag", "alias", "title", "author", "lastChapter", "cover"]
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "books.tsv"), encoding="utf-8") as f:
    BOOKS = [dict(zip(FIELDS, line.rstrip("\n").split("\t"))) for line in f if line.strip()]


def category_tags(gender):
    categories = {}
    for b in BOOKS:
        if b["gender"] == gender:
            tags = categories.setdefault(b["category"], {})
            tag = tags.setdefault(b["alias"], {"name": b["tag"], "alias": b["alias"], "bookCovers": []})
            tag["bookCovers"].append(b["cover"])
    second = [{"name": c, "thirdTags": list(t.values())} for c, t in categories.items()]
    return {"firstTags": [{"name": gender, "secondTags": second}] if second else []}


def category_books(alias, gender):
    return {"books": [{k: b[k] for k in FIELDS[4:]}
                      for b in BOOKS if b["alias"] == alias and b["gender"] == gender]}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == "/category/tags":
            answer = category_tags(query.get("gender"))
        elif url.path == "/category/books":
            answer = category_books(query.get("alias"), query.get("gender"))
        else:
            return self.send_error(404)
        data = json.dumps(answer, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8089), Handler).serve_forever()
