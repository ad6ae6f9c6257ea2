package so.laodao.snd.data;

/**
 * 企业性质选项
 */
public class CompNature {
}
