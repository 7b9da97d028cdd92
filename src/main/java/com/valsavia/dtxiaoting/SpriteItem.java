package com.valsavia.dtxiaoting;

public class SpriteItem extends CircleDrawable {
}
