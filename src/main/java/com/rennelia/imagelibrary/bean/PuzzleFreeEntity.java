/*
 * Wraps a public list of lists of PuzzleFreeBean values, each inner list holding its own set of
 * beans; the field is also reachable through its getter and setter.
 */
package com.rennelia.imagelibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class PuzzleFreeEntity {
    public ArrayList<List<PuzzleFreeBean>> getPuzzleModelList() {
        return puzzleModelList;
    }

    public void setPuzzleModelList(ArrayList<List<PuzzleFreeBean>> puzzleModelList) {
        this.puzzleModelList = puzzleModelList;
    }

    public ArrayList<List<PuzzleFreeBean>> puzzleModelList;


}
