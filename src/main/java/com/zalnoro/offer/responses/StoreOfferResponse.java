package com.zalnoro.offer.responses;

public class StoreOfferResponse
{
}
