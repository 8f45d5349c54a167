package com.bigkoo.convenientbanner.holder;

/**
 * Part of the ConvenientBanner stand-in: makes one holder per banner page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
