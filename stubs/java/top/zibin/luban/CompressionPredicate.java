// Replacement of Luban (top.zibin:Luban) for this project: says which paths are compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
