package com.zalnoro.offer.model;

public class GetStoreOffer
{
}
