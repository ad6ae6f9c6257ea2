/*
 * Two checks reporting whether an upward pull or a downward pull is currently allowed.
 */
package callback;

public interface PullChecker {
  // 是否可以进行上啦操作
  public boolean canPullUp();

  // 是否可以进行下拉操作
  public boolean canPullDown();

}
