// Stand-in for the maker's idiom library fill-in levels (成语拼接): level N (1..COUNT) is built from
// the idiom list (IdiomData) with a Random seeded by N, so one id always gives the same level. A few
// idioms are laid crossword-wise on a 10-column board, crossing where they share a character; the
// crossings and about a third of the other characters are shown, the rest are blanks.
package com.stark.idiom.lib.model;

import android.content.Context;

import com.stark.idiom.lib.model.bean.Idiom;
import com.stark.idiom.lib.model.bean.IdiomPj;
import com.stark.idiom.lib.model.bean.IdiomPjCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class IdiomPjData {
    /** 150 pages of 24 levels. */
    public static final int COUNT = 3600;
    public static final int COLUMNS = 10;
    private static final int ROWS = 8;
    private static final int LEN = 4;

    /** The level with this id (1..COUNT). */
    public static IdiomPj get(Context context, int id) {
        List<String> words = new ArrayList<>();
        for (Idiom idiom : IdiomData.all(context)) {
            if (idiom.getWord() != null && idiom.getWord().length() == LEN) {
                words.add(idiom.getWord());
            }
        }
        Random random = new Random(id * 7919L);
        Collections.shuffle(words, random);
        return new Builder(random).build(id, words, Math.min(2 + (id - 1) / 10, 4));
    }

    /** Page `page` (from 0) of `size` levels; empty past the last level. */
    public static List<IdiomPj> page(Context context, int page, int size) {
        List<IdiomPj> list = new ArrayList<>();
        for (int id = page * size + 1; id <= (page + 1) * size && id <= COUNT; id++) {
            list.add(get(context, id));
        }
        return list;
    }

    private static class Builder {
        private final Random random;
        private final char[][] grid = new char[ROWS][COLUMNS];
        /** Bit 1: a horizontal word covers the cell, bit 2: a vertical one. */
        private final int[][] dirs = new int[ROWS][COLUMNS];
        private final List<int[]> placed = new ArrayList<>(); // row, col, dir (0 across, 1 down)

        Builder(Random random) {
            this.random = random;
        }

        IdiomPj build(int id, List<String> words, int want) {
            List<String> left = new ArrayList<>(words);
            String first = left.get(0);
            for (String word : left) { // the first word that shares a character with another
                if (shares(word, left)) {
                    first = word;
                    break;
                }
            }
            left.remove(first);
            place(first, ROWS / 2 - 1 + random.nextInt(2), random.nextInt(COLUMNS - LEN + 1), 0);
            while (placed.size() < want && !left.isEmpty()) {
                int n = 0;
                while (n < left.size() && !cross(left.get(n))) {
                    n++;
                }
                if (n == left.size()) { // no word crosses: one goes on its own
                    n = 0;
                    while (n < left.size() && !loose(left.get(n))) {
                        n++;
                    }
                    if (n == left.size()) {
                        break;
                    }
                }
                left.remove(n);
            }
            return toLevel(id);
        }

        private static boolean shares(String word, List<String> words) {
            for (String other : words) {
                for (int k = 0; k < LEN && !other.equals(word); k++) {
                    if (other.indexOf(word.charAt(k)) >= 0) {
                        return true;
                    }
                }
            }
            return false;
        }

        /** Lays the word across a placed one at a shared character. */
        private boolean cross(String word) {
            for (int[] p : placed) {
                int dr = p[2], dc = 1 - p[2];
                for (int i = 0; i < LEN; i++) {
                    int j = word.indexOf(grid[p[0] + dr * i][p[1] + dc * i]);
                    if (j >= 0 && fits(word, p[0] + dr * i - dc * j, p[1] + dc * i - dr * j, 1 - p[2])) {
                        place(word, p[0] + dr * i - dc * j, p[1] + dc * i - dr * j, 1 - p[2]);
                        return true;
                    }
                }
            }
            return false;
        }

        /** Lays the word on its own where it touches no other. */
        private boolean loose(String word) {
            for (int t = 0; t < 40; t++) {
                int dir = random.nextInt(2);
                int r = random.nextInt(ROWS - dir * (LEN - 1)), c = random.nextInt(COLUMNS - (1 - dir) * (LEN - 1));
                if (fits(word, r, c, dir)) {
                    place(word, r, c, dir);
                    return true;
                }
            }
            return false;
        }

        private boolean fits(String word, int r, int c, int dir) {
            int dr = dir, dc = 1 - dir;
            if (!free(r - dr, c - dc) || !free(r + dr * LEN, c + dc * LEN)) {
                return false;
            }
            for (int k = 0; k < LEN; k++) {
                int rr = r + dr * k, cc = c + dc * k;
                if (rr < 0 || cc < 0 || rr >= ROWS || cc >= COLUMNS) {
                    return false;
                }
                if (grid[rr][cc] != 0) {
                    if (grid[rr][cc] != word.charAt(k) || (dirs[rr][cc] & (1 << dir)) != 0) {
                        return false;
                    }
                } else if (!free(rr + dc, cc + dr) || !free(rr - dc, cc - dr)) {
                    return false;
                }
            }
            return true;
        }

        private boolean free(int r, int c) {
            return r < 0 || c < 0 || r >= ROWS || c >= COLUMNS || grid[r][c] == 0;
        }

        private void place(String word, int r, int c, int dir) {
            for (int k = 0; k < LEN; k++) {
                grid[r + dir * k][c + (1 - dir) * k] = word.charAt(k);
                dirs[r + dir * k][c + (1 - dir) * k] |= 1 << dir;
            }
            placed.add(new int[]{r, c, dir});
        }

        /** Board cells, top rows and empty side columns trimmed (centred); every word keeps a shown and a blank cell. */
        private IdiomPj toLevel(int id) {
            boolean[][] shown = new boolean[ROWS][COLUMNS];
            int top = ROWS, left = COLUMNS, right = 0;
            for (int r = 0; r < ROWS; r++) {
                for (int c = 0; c < COLUMNS; c++) {
                    if (grid[r][c] != 0) {
                        shown[r][c] = dirs[r][c] == 3 || random.nextInt(100) < 30;
                        top = Math.min(top, r);
                        left = Math.min(left, c);
                        right = Math.max(right, c);
                    }
                }
            }
            for (int[] p : placed) {
                int k = random.nextInt(LEN), shownCount = 0;
                for (int i = 0; i < LEN; i++) {
                    shownCount += shown[p[0] + p[2] * i][p[1] + (1 - p[2]) * i] ? 1 : 0;
                }
                for (int i = 0; i < LEN && (shownCount == 0 || shownCount == LEN); i++, k = (k + 1) % LEN) {
                    int r = p[0] + p[2] * k, c = p[1] + (1 - p[2]) * k;
                    if (dirs[r][c] != 3) {
                        shown[r][c] = shownCount == 0;
                        shownCount = shownCount == 0 ? 1 : LEN - 1;
                    }
                }
            }
            int shift = (COLUMNS - (right - left + 1)) / 2 - left;
            List<IdiomPjCell> cells = new ArrayList<>();
            for (int r = top; r < ROWS; r++) {
                for (int c = 0; c < COLUMNS; c++) {
                    if (grid[r][c] != 0) {
                        cells.add(new IdiomPjCell(String.valueOf(grid[r][c]), (r - top) * COLUMNS + c + shift, shown[r][c]));
                    }
                }
            }
            IdiomPj pj = new IdiomPj();
            pj.setId(id);
            pj.setPjCells(cells);
            return pj;
        }
    }
}
