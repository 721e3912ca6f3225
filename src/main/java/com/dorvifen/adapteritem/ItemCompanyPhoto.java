package com.dorvifen.adapteritem;

/**
 * 分享的企业相册 (12): 相册图片 同多图 九宫格, 点击看大图
 */
public class ItemCompanyPhoto extends ItemWithImg {

    /**
     * The grid and tap-to-view behaviour are all inherited from ItemWithImg.
     */
    public ItemCompanyPhoto() {
    }
}
