package com.pridelor.adlibrary.data;

import java.io.Serializable;

/**
 * The data of a reply that carries nothing.
 */
public class EmptyData implements Serializable {
}
