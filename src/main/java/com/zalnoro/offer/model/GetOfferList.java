package com.zalnoro.offer.model;

public class GetOfferList
{
}
