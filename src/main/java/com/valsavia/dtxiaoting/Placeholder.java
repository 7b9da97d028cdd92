package com.valsavia.dtxiaoting;

/**
 * Has no members, so nothing depends on its contents.
 */
public class Placeholder {
}
