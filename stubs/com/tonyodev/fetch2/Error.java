// Stand-in for the unserved download library: why a download failed.
package com.tonyodev.fetch2;

public enum Error {
    HTTP_ERROR, IO_ERROR
}
