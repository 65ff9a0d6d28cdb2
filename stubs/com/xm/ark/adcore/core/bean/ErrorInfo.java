// Stand-in for the xm.ark ad core (not served): an ad error.
package com.xm.ark.adcore.core.bean;

public class ErrorInfo {
}
