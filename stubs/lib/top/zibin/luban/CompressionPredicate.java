// Stands in for Luban 1.1.8 CompressionPredicate (not served by any registry): true means the
// file at this path is compressed, false means it is passed on as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
