package com.quateno.babymaths;

/**
 * A knowledge point of a grade: its name, which is the name of its exercise page and worksheet
 * section, and where it is offered.
 */
public class KnowledgePoint {
    public String name;
    // listed for practice (the exercise session)
    public boolean enabled;
    // taken into a comprehensive practice
    public boolean isSelectedNormal;
    // listed for worksheets (the paper preview)
    public boolean printable;
    // taken into a comprehensive test paper
    public boolean isSelectedTest;

    public KnowledgePoint(String name, boolean enabled, boolean isSelectedNormal, boolean printable, boolean isSelectedTest) {
        this.name = name;
        this.enabled = enabled;
        this.isSelectedNormal = isSelectedNormal;
        this.printable = printable;
        this.isSelectedTest = isSelectedTest;
    }
}
