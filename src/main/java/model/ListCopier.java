package model;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A question with its worked solution and answer sentence, as the question lists and their
 * adapters read it, and the helper those lists are copied through.
 */
public class ListCopier {
    public String question;
    public String solution;
    public String answer;

    /**
     * Returns a new list holding each distinct element once, as equals and hashCode judge them,
     * in HashSet order.
     */
    public static ArrayList removeDuplicates(ArrayList list) {
        return new ArrayList(new HashSet(list));
    }
}
