#!/usr/bin/env python3
# Stands in for the app's content server's artwork: writes the small placeholder PNGs (solid colour
# shapes) that the content-server stand-in (ContentServer.java) serves and zips. Standard library
# only. Run from anywhere: python3 stubs/server/make_images.py
import math, os, struct, zlib

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, "data")


def png(path, w, h, paint):
    """paint(x, y) -> (r, g, b, a)"""
    raw = bytearray()
    for y in range(h):
        raw.append(0)
        for x in range(w):
            raw.extend(paint(x, y))
    def chunk(kind, body):
        c = struct.pack(">I", len(body)) + kind + body
        return c + struct.pack(">I", zlib.crc32(kind + body) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(bytes(raw), 9)) + chunk(b"IEND", b"")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def rgb(hexs, a=255):
    hexs = hexs.lstrip("#")
    return (int(hexs[0:2], 16), int(hexs[2:4], 16), int(hexs[4:6], 16), a)


CLEAR = (0, 0, 0, 0)


def circle(w, h):
    r = min(w, h) / 2 - 1
    return lambda x, y: (x - w / 2 + .5) ** 2 + (y - h / 2 + .5) ** 2 <= r * r


def star(w, h, points=5):
    cx, cy, ro, ri = w / 2, h / 2, min(w, h) / 2 - 1, min(w, h) / 5
    poly = []
    for i in range(points * 2):
        a = math.pi / points * i - math.pi / 2
        r = ro if i % 2 == 0 else ri
        poly.append((cx + r * math.cos(a), cy + r * math.sin(a)))
    def inside(x, y):
        x, y, n, ok = x + .5, y + .5, len(poly), False
        for i in range(n):
            (x1, y1), (x2, y2) = poly[i], poly[i - 1]
            if (y1 > y) != (y2 > y) and x < (x2 - x1) * (y - y1) / (y2 - y1) + x1:
                ok = not ok
        return ok
    return inside


def heart(w, h):
    def inside(x, y):
        u, v = (x + .5 - w / 2) / (w / 2.4), (h / 2.2 - y - .5) / (h / 2.4)
        return (u * u + v * v - 1) ** 3 - u * u * v ** 3 <= 0
    return inside


def rounded(w, h, r):
    def inside(x, y):
        dx = max(r - x, 0, x - (w - 1 - r))
        dy = max(r - y, 0, y - (h - 1 - r))
        return dx * dx + dy * dy <= r * r
    return inside


def shape(w, h, test, fg, bg=CLEAR):
    return lambda x, y: fg if test(x, y) else bg


def banner(w, h, back, front):
    """a coloured card with a lighter stripe and a dot: enough to tell pictures apart"""
    b, f = rgb(back), rgb(front)
    dot = circle(h // 2, h // 2)
    def paint(x, y):
        if h // 3 <= y < h // 3 + max(2, h // 10) and w // 8 <= x < w - w // 8:
            return f
        if x < h // 2 and y < h // 2 and dot(x, y):
            return f
        return b
    return paint


# previews of the templates: cols x rows cells, 180 px a cell
TEMPLATES = {  # title: (rows, cols, background, accent)
    "SummerSale": (1, 3, "#F4A259", "#FFF3B0"),
    "CoffeeMenu": (2, 3, "#6F4E37", "#E6CCB2"),
    "TravelDiary": (3, 3, "#2A9D8F", "#E9F5DB"),
    "FitnessPlan": (1, 3, "#E63946", "#F1FAEE"),
    "BookClub": (2, 3, "#3D405B", "#F2CC8F"),
    "PetAdoption": (1, 3, "#81B29A", "#F4F1DE"),
}
for title, (rows, cols, back, accent) in TEMPLATES.items():
    png(os.path.join(DATA, "images", "preview-%s.png" % title.lower()), cols * 180, rows * 180,
        banner(cols * 180, rows * 180, back, accent))
    folder = os.path.join(DATA, "templates", title)
    # the editor's workspace is cols x rows cells of 360 px (Constants.CELL_SIZE)
    png(os.path.join(folder, "bg.png"), cols * 360, rows * 360, lambda x, y, c=rgb(back): c)
    png(os.path.join(folder, "mask1.png"), 300, 300, shape(300, 300, rounded(300, 300, 40), rgb("#FFFFFF")))
    png(os.path.join(folder, "photo1.png"), 300, 300, banner(300, 300, accent, back))
    png(os.path.join(folder, "deco.png"), 160, 160, shape(160, 160, star(160, 160), rgb(accent)))

STICKERS = {
    "circle": (circle, "#264653"),
    "star": (star, "#E9C46A"),
    "heart": (heart, "#E76F51"),
    "badge": (lambda w, h: star(w, h, 12), "#2A9D8F"),
    "ribbon": (lambda w, h: rounded(w, h // 1, 30), "#8338EC"),
}
for name, (fn, colour) in STICKERS.items():
    png(os.path.join(DATA, "images", "sticker-%s.png" % name), 128, 128, shape(128, 128, fn(128, 128), rgb(colour)))

for name, (w, h, back, front) in {
    "sale-home": (720, 240, "#D62828", "#FCBF49"),
    "sale-pro": (720, 480, "#003049", "#FCBF49"),
    "sale-setting": (720, 180, "#F77F00", "#EAE2B7"),
    "ad-banner": (720, 240, "#5F0F40", "#FB8B24"),
    "ad-icon": (128, 128, "#0F4C5C", "#E36414"),
    "share": (540, 540, "#1D3557", "#A8DADC"),
}.items():
    png(os.path.join(DATA, "images", name + ".png"), w, h, banner(w, h, back, front))
