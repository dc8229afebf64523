package au.com.brisaren.mridv.model;

/**
 * Kind of travel document being read.
 */
public enum DocType {
    PASSPORT
}
