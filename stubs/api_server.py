#!/usr/bin/env python3
"""Stand-in server for every remote host the app calls (not part of the app build).

Replaces api-bc.wtzw.com (BookApi2: ranking, categories, book detail, chapters), the Ximalaya hosts
mobile.ximalaya.com / www.ximalaya.com (XimalayaApi: metadata, albums, similar albums, category
tree, track lists), the app's own server 203.0.113.10:8080 (BookApi: JSON POST endpoints) and
www.books.example (book pages of the own server's book source). The app sends its API traffic here
when the system property legado.api.url is set (app.remote.api.ApiRedirectInterceptor); the original
host arrives in the X-Original-Host header. Every answer is computed from the request (paging,
channel, category, keyword, tag, sort) and stubs/api_data.json.

Start: python3 stubs/api_server.py [port]   (default port 8765, loopback only)
"""
import json
import math
import os
import re
import struct
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'api_data.json'), encoding='utf-8'))
BOOK_KEYS = ('id', 'name', 'author', 'channel', 'category', 'words', 'completed', 'score', 'tags', 'intro')
BOOKS = [dict(zip(BOOK_KEYS, b)) for b in DATA['books']]
CATEGORIES = {c[0]: {'id': c[0], 'title': c[1], 'channel': c[2]} for c in DATA['categories']}
TAGS = [{'id': t[0], 'name': t[1]} for t in DATA['tags']]
ALBUM_KEYS = ('albumId', 'title', 'nickname', 'categoryId', 'isFinished', 'tracks', 'playsCounts', 'score', 'tags', 'intro')
ALBUMS = [dict(zip(ALBUM_KEYS, a)) for a in DATA['xmly']['albums']]
OWN_SOURCE = 'https://www.books.example/'


def page(items, num, size):
    num, size = max(int(num or 1), 1), max(int(size or 10), 1)
    return items[(num - 1) * size:num * size], num, size


def list_response(items, num, size):
    part, num, size = page(items, num, size)
    return {'code': 200, 'msg': 'success', 'data': {
        'pageNum': num, 'pageSize': size, 'total': len(items), 'pages': (len(items) + size - 1) // size,
        'list': [channel_book(b) for b in part]}}


def channel_book(b):
    """A book as the own server lists it (io.legado.app.data.entities.ChannelBook)."""
    return {'id': b['id'], 'bookName': b['name'], 'author': b['author'], 'lastUpdateTime': '2024-12-01',
            'status': 1, 'releaseTime': '2024-01-01', 'description': b['intro'], 'wordCount': b['words'],
            'chapterCount': len(DATA['chapters']), 'bookCategory': CATEGORIES[b['category']]['title'],
            'bookChannel': int(b['channel']), 'bookTag': [t for t in TAGS if t['id'] in b['tags']],
            'imgUrl': '%scover/%d.jpg' % (OWN_SOURCE, b['id']), 'completed': b['completed'], 'score': b['score']}


def tag_book(b):
    """A book as api-bc lists it (io.legado.app.data.entities.TagBook)."""
    return {'id': str(b['id']), 'title': b['name'], 'author': b['author'], 'intro': b['intro'],
            'image_link': 'https://api-bc.wtzw.com/cover/%d.jpg' % b['id'], 'score': b['score'],
            'words_num': str(b['words']), 'is_over': str(b['completed']),
            'category_name': CATEGORIES[b['category']]['title'],
            'sub_title': '%s · %s分' % (CATEGORIES[b['category']]['title'], b['score'])}


def sort_books(books, sort):
    key = {'score': lambda b: -float(b['score']), 'words': lambda b: -b['words'], 'new': lambda b: -b['id'],
           'hot_list': lambda b: -float(b['score']), 'new_list': lambda b: -b['id']}.get(sort)
    return sorted(books, key=key) if key else books


def in_category(books, tab, category_id):
    books = [b for b in books if not tab or b['channel'] == tab]
    return [b for b in books if category_id in (None, '', '0') or b['category'] == category_id]


def filter_words(books, words):
    bounds = {'1': (0, 300000), '2': (300000, 1000000), '3': (1000000, 10 ** 12)}.get(words)
    return [b for b in books if not bounds or bounds[0] <= b['words'] < bounds[1]]


def book_by_id(value):
    return next((b for b in BOOKS if str(b['id']) == str(value)), None)


def chapter_text(b, index):
    title, text = DATA['chapters'][index]
    return title, text.format(name=b['name'], author=b['author'])


def book_detail(b):
    return {'id': str(b['id']), 'title': b['name'], 'author': b['author'], 'intro': b['intro'],
            'image_link': 'https://api-bc.wtzw.com/cover/%d.jpg' % b['id'], 'words_num': str(b['words']),
            'is_over': str(b['completed']), 'category_name': CATEGORIES[b['category']]['title'],
            'score': b['score'], 'latest_chapter_title': DATA['chapters'][-1][0]}


# ---- api-bc.wtzw.com ----
def leader_board(q, path):
    tab, category_id, rank_type = q.get('tab_type', '1'), q.get('category_id', '0'), q.get('rank_type', 'hot_list')
    books = in_category(BOOKS, tab, category_id)
    if rank_type == 'over_list':
        books = [b for b in books if b['completed']]
    return {'data': {
        'rank_type': rank_type, 'category_type': q.get('category_type', '0'), 'cache_ver': '1',
        'category_id': category_id, 'books': [tag_book(b) for b in sort_books(books, rank_type)],
        'category_list': [{'title': '全部', 'category_id': '0', 'category_type': '0'}] + [
            {'title': c['title'], 'category_id': c['id'], 'category_type': '1'}
            for c in CATEGORIES.values() if c['channel'] == tab],
        'rank_list': [{'title': '热门榜', 'type': 'hot_list', 'show_type': '1', 'cache_ver': '1'},
                      {'title': '新书榜', 'type': 'new_list', 'show_type': '1', 'cache_ver': '1'},
                      {'title': '完结榜', 'type': 'over_list', 'show_type': '1', 'cache_ver': '1'}]}}


def category_index(q, path):
    tab = q.get('tab_type', '1')
    return {'data': {'cache_ver': '1', 'categoryName': '', 'tabType': tab, 'category_list': [
        {'title': '分类', 'list': [{'title': c['title'], 'category_id': c['id']}
                                 for c in CATEGORIES.values() if c['channel'] == tab]}]}}


def category_list(q, path):
    category_id = q.get('category_id', '')
    in_tab = in_category(BOOKS, None, category_id)
    books = filter_words(in_tab, q.get('words'))
    if q.get('tag_ids') not in (None, '', '0'):
        books = [b for b in books if q['tag_ids'] in b['tags']]
    over = q.get('over')
    if over in ('1', '2'):
        books = [b for b in books if b['completed'] == (over == '2')]
    part, _, _ = page(sort_books(books, q.get('sort')), q.get('page'), 10)

    def row(key, options):  # an unset filter ('-99' or none) checks its first option
        chosen = q.get(key) if q.get(key) not in (None, '', '-99') else options[0][0]
        return {'filter_key': key, 'is_hidden': '0', 'items': [
            {'id': i, 'title': t, 'is_checked': '1' if chosen == i else '0'} for i, t in options]}
    category = CATEGORIES.get(category_id, {'title': '全部'})
    return {'data': {'title': category['title'], 'annotation': '%s共%d本' % (category['title'], len(books)),
                     'filters': [dict(row('tag_ids', [('0', '全部')] + [(t['id'], t['name']) for t in TAGS if any(
                                     t['id'] in b['tags'] for b in in_tab)]), filter_key='category_id'),
                                 row('words', [('0', '全部'), ('1', '30万以下'), ('2', '30-100万'), ('3', '100万以上')]),
                                 row('over', [('0', '全部'), ('1', '连载'), ('2', '完结')]),
                                 row('sort', [('click', '热度'), ('score', '评分'), ('words', '字数'), ('new', '最新')])],
                     'books': [tag_book(b) for b in part]}}


def qm_detail(q, path):
    b = book_by_id(q.get('id'))
    return {'data': {'book': book_detail(b)}} if b else None


def qm_chapters(q, path):
    b = book_by_id(q.get('id'))
    return {'data': {'chapter_lists': [
        {'id': str(i + 1), 'title': c[0], 'url': 'https://api-bc.wtzw.com/api/v1/chapter/content?id=%d&chapterId=%d' % (b['id'], i + 1)}
        for i, c in enumerate(DATA['chapters'])]}} if b else None


def qm_content(q, path):
    b, index = book_by_id(q.get('id')), int(q.get('chapterId', '0')) - 1
    if not b or not 0 <= index < len(DATA['chapters']):
        return None
    return {'data': {'id': str(index + 1), 'title': chapter_text(b, index)[0], 'content': chapter_text(b, index)[1]}}


def qm_search(q, path):
    key = q.get('keyword', '')
    books = [b for b in BOOKS if key and (key in b['name'] or key in b['author'])]
    part, _, _ = page(books, q.get('page'), 10)
    return {'data': {'books': [tag_book(b) for b in part]}}


# ---- Ximalaya ----
def xmly_value(value):
    return {'id': value[0], 'displayName': value[1], 'name': value[1]}


def metadatas(q, path):
    groups = []
    for group in ('男频', '女频', '小说分类'):
        groups.append({'id': len(groups) + 1, 'displayName': group, 'name': group,
                       'metadataValues': [xmly_value(v) for v in DATA['xmly']['values'] if v[2] == group]})
    return {'ret': 0, 'metadatas': [{'id': 11413, 'displayName': '有声书', 'name': 'category', 'metadataValues': [
        {'id': int(q.get('metadataValueId', '11413')), 'displayName': '全部', 'name': 'all', 'metadatas': groups}]},
        {'id': 132, 'displayName': '完结状态', 'name': 'status', 'metadataValues': [
            {'id': 2559, 'displayName': '完结', 'name': 'finished'}, {'id': 2560, 'displayName': '连载', 'name': 'serial'}]}]}


def ting_book(a):
    return {'albumId': a['albumId'], 'title': a['title'], 'intro': a['intro'], 'score': a['score'],
            'coverLarge': 'https://www.ximalaya.com/cover/%d.jpg' % a['albumId'], 'isFinished': a['isFinished'],
            'tracks': str(a['tracks']), 'playsCounts': str(a['playsCounts']), 'nickname': a['nickname'], 'tags': a['tags']}


def channel_albums(q, path):
    category = q.get('metadataValueId') or q.get('categoryId')
    albums = [a for a in ALBUMS if category in (None, '', '-1', '0') or str(a['categoryId']) == category]
    for meta in (q.get('metadatas') or '').split(','):
        if meta.startswith('132:'):  # 完结状态: 132:2559 = 完结
            albums = [a for a in albums if a['isFinished'] == ('2' if meta == '132:2559' else '1')]
    sort = q.get('sortType') or q.get('calc')
    if sort in ('hot', '1'):
        albums = sorted(albums, key=lambda a: -a['playsCounts'])
    elif sort in ('new', '2'):
        albums = sorted(albums, key=lambda a: -a['albumId'])
    part, _, _ = page(albums, q.get('pageId'), q.get('pageSize', 20))
    return {'ret': 0, 'albums': {'list': [ting_book(a) for a in part], 'total': len(albums)}}


def similar_albums(q, path):
    a = next((x for x in ALBUMS if str(x['albumId']) == q.get('albumId')), None)
    if not a:
        return None
    same_anchor = [x for x in ALBUMS if x['nickname'] == a['nickname'] and x is not a]
    similar = [x for x in ALBUMS if x['categoryId'] == a['categoryId'] and x is not a]

    def album(x):
        return {'albumId': x['albumId'], 'title': x['title'], 'intro': x['intro'], 'tracks': x['tracks'],
                'playsCounts': x['playsCounts'], 'score': float(x['score']),
                'coverLarge': ting_book(x)['coverLarge'], 'isFinished': int(x['isFinished'])}
    return {'ret': 0, 'msg': '0', 'data': {
        'anchorOtherAlbums': {'isShowMoreButton': False, 'albums': {
            'list': [album(x) for x in same_anchor], 'pageId': 1, 'pageSize': 20, 'maxPageId': 1, 'totalCount': len(same_anchor)}},
        'recommendAlbumResult': {'ret': 0, 'albums': [album(x) for x in similar]}}}


def channel_tree(q, path):
    blocks = []
    for group in ('男频', '女频', '小说分类'):
        blocks.append({'categoryId': 3, 'id': len(blocks) + 1, 'title': group, 'subList': [
            {'id': v[0], 'title': v[1]} for v in DATA['xmly']['values'] if v[2] == group]})
    return {'data': [{'categoryId': int(q.get('categoryId', '3')), 'id': 3, 'title': '有声书', 'subList': blocks}]}


def album_tracks(q, path):
    album_id, num, size = re.search(r'/track/(\d+)/\w+/(\d+)/(\d+)', path).groups()
    a = next((x for x in ALBUMS if str(x['albumId']) == album_id), None)
    if not a:
        return None
    tracks = [{'trackId': a['albumId'] * 1000 + i, 'title': '%s 第%d集' % (a['title'], i), 'duration': 600,
               'playUrl64': 'https://www.ximalaya.com/audio/%d/%d.m4a' % (a['albumId'], i)} for i in range(1, a['tracks'] + 1)]
    part, num, size = page(tracks, num, size)
    return {'ret': 0, 'data': {'album': ting_book(a), 'list': part, 'pageId': num, 'maxPageId': (len(tracks) + size - 1) // size}}


def track_audio(path):
    """A track's audio (Ximalaya audio host, /audio/<albumId>/<n>.m4a): a computed WAV, 90 s of a
    tone whose pitch follows the track number (8 kHz, 8-bit mono)."""
    m = re.match(r'/audio/(\d+)/(\d+)\.\w+$', path)
    if not m or not any(str(a['albumId']) == m.group(1) and 1 <= int(m.group(2)) <= a['tracks'] for a in ALBUMS):
        return None
    rate, hz = 8000, 220 * (1 + int(m.group(2)) % 4)
    samples = bytes(128 + int(60 * math.sin(2 * math.pi * hz * i / rate)) for i in range(rate * 90))
    fmt = struct.pack('<HHIIHH', 1, 1, rate, rate, 1, 8)
    return b'RIFF' + struct.pack('<I', 36 + len(samples)) + b'WAVEfmt ' + struct.pack('<I', 16) + fmt \
        + b'data' + struct.pack('<I', len(samples)) + samples


# ---- own server (JSON POST) ----
def explore_books(q, path):
    books = [b for b in BOOKS if b['channel'] == str(q.get('bookChannel', ''))]
    return list_response(books, q.get('pageNum'), q.get('pageSize'))


def recommend_books(q, path):
    return list_response(sort_books(BOOKS, 'score'), q.get('pageNum'), q.get('pageSize'))


def tag_books(q, path):
    books = [b for b in BOOKS if str(q.get('tagId')) in b['tags']]
    return list_response(books, q.get('pageNum'), q.get('pageSize'))


def search_books(q, path):
    key = q.get('keyword', '')
    books = [b for b in BOOKS if key and (key in b['name'] or key in b['author'])]
    return list_response(books, q.get('pageNum'), q.get('pageSize'))


def classify(q, path):
    categories = [{'id': c['id'], 'name': c['title']} for c in CATEGORIES.values()]
    return {'code': 200, 'msg': 'success', 'data': {
        'categoryList': page(categories, q.get('pageNum'), q.get('pageSize'))[0],
        'tagList': page(TAGS, q.get('pageNum'), q.get('pageSize'))[0]}}


def register(q, path):
    device = str(q.get('deviceId', '0'))
    return {'code': 200, 'msg': 'success', 'data': {
        'id': abs(int(device)) % 100000 if device.lstrip('-').isdigit() else 0, 'username': '书友' + device,
        'gender': '0', 'phone': '', 'birthday': '', 'age': '', 'authorization': 'token-' + device, 'phoneSequenceNo': device}}


def hot_tags(q, path):
    tags = sorted(TAGS, key=lambda t: -sum(t['id'] in b['tags'] for b in BOOKS))
    return {'code': 200, 'msg': 'success', 'data': [{'title': t['name'], 'category_id': t['id']} for t in tags]}


# ---- www.books.example (the own server's book source pages) ----
def own_book(q, path):
    m = re.match(r'/book/(\d+)(?:/chapters|/chapter/(\d+))?$', path)
    b = m and book_by_id(m.group(1))
    if not b:
        return None
    if path.endswith('/chapters'):
        return {'data': [{'title': c[0], 'url': '%sbook/%d/chapter/%d' % (OWN_SOURCE, b['id'], i + 1)}
                         for i, c in enumerate(DATA['chapters'])]}
    if m.group(2):
        index = int(m.group(2)) - 1
        return {'data': {'title': chapter_text(b, index)[0], 'content': chapter_text(b, index)[1]}} \
            if 0 <= index < len(DATA['chapters']) else None
    detail = book_detail(b)
    detail['tocUrl'] = '%sbook/%d/chapters' % (OWN_SOURCE, b['id'])
    return {'data': detail}


ROUTES = [
    ('/api/v1/leader-board', leader_board), ('/api/v5/category/index', category_index),
    ('/api/v5/category/get-list', category_list), ('/api/v4/book/detail', qm_detail),
    ('/api/v1/chapter/chapter-list', qm_chapters), ('/api/v1/chapter/content', qm_content),
    ('/api/v5/search/words', qm_search),
    ('/discovery-category/channel/metadatas/', metadatas), ('/discovery-category/channel/albums/', channel_albums),
    ('/discovery-category/v1/category/queryCategoryAlbums', channel_albums),
    ('/album-mobile/album/similar/querySimilarAlbumList/', similar_albums),
    ('/mobile-category/v1/category/page/getChannelTreeMeta', channel_tree), ('/mobile/others/ca/album/track/', album_tracks),
    ('/api/book/explore', explore_books), ('/api/book/recommend', recommend_books), ('/api/book/tag', tag_books),
    ('/api/book/search', search_books), ('/api/classify/list', classify), ('/api/user/register', register),
    ('/api/tag/hot', hot_tags), ('/book/', own_book),
]


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        url = urlparse(self.path)
        query = {k: v[-1] for k, v in parse_qs(url.query).items()}
        handler = next((h for prefix, h in ROUTES if url.path.startswith(prefix)), None)
        result = handler(dict(query, **body), url.path) if handler else None
        data = json.dumps(result if result is not None else {'code': 404, 'msg': 'not found'}, ensure_ascii=False).encode()
        self.send_response(200 if result is not None else 404)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        if handler is register and result:
            self.send_header('Set-Cookie', 'token=%s; Path=/' % result['data']['authorization'])
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        audio = track_audio(urlparse(self.path).path)
        if audio is not None:
            self.send_response(200)
            self.send_header('Content-Type', 'audio/wav')
            self.send_header('Content-Length', str(len(audio)))
            self.end_headers()
            self.wfile.write(audio)
            return
        self.answer({})

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        try:
            body = json.loads(raw or b'{}')
        except ValueError:
            body = {}
        self.answer(body if isinstance(body, dict) else {})

    def log_message(self, fmt, *args):
        if os.environ.get('API_STUB_LOG'):
            sys.stderr.write('%s %s\n' % (self.headers.get('X-Original-Host', '-'), fmt % args))


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('API stand-in on http://127.0.0.1:%d' % server.server_address[1], flush=True)
    server.serve_forever()
