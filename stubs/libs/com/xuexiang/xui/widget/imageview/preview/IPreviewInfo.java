// Stand-in for XUI's IPreviewInfo (com.xuexiang.xui): a picture that the preview can show.
package com.xuexiang.xui.widget.imageview.preview;

public interface IPreviewInfo {
    String getUrl();
}
