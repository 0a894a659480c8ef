package model;

/** One effect of the editor's effect list: the file name under assets/effects (and assets/effects_thumb). */
public class FilterItem {
    public String fileName;
}
